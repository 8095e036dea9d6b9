/*
 * Pushes a chosen occupation into the view model's occupationState via tryEmit; a null argument
 * throws NullPointerException at the !! operator.
 */
package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class OccupationEmitter(
    private val viewModel: ProfileViewModel
) : Lambda<Unit>(1), Function1<CommonKeyValue?, Unit> {

    override fun invoke(keyValue: CommonKeyValue?) {
        viewModel.occupationState.tryEmit(keyValue!!)
    }
}
