/*
 * Error callback that hides the loader before handing the ErrorModel to the view model; any other
 * input type throws at the cast.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorHandler(
    private val vm: WalletViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(input: Any?): Unit {
        val error = input as ErrorModel

        vm.showProgressBar(false, false)

        vm.handleError(error)
    }
}
