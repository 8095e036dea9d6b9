/*
 * Pushes the entered first name into firstNameState via tryEmit; a null value throws at !!.
 */
package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import kotlin.Function1

class FirstNameEmitter(
    private val viewModel: ProfileViewModel
) : Lambda<Unit>(1), Function1<String?, Unit> {

    override fun invoke(value: String?) {
        viewModel.firstNameState.tryEmit(value!!)
    }
}
