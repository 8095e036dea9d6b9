/*
 * Handles a failed voucher pre-authorisation: it hides the progress bar with the second flag set
 * to true and passes the ErrorModel to the view model.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class VoucherPreAuthErrorHandler(
    private val viewModel: CashOutViewModel
):Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(error: Any?) {
        val errorModel = error as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
    }

}
