/*
 * Handles a failed voucher-list request: it hides the progress bar and passes the ErrorModel to
 * the view model's error handling.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class VoucherListErrorHandler(
   private val viewModel: CashOutViewModel
):Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(error: Any?) {
        val errorModel = error as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }

}
