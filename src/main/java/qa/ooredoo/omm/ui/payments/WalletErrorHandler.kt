/*
 * On an ErrorModel, hides PaymentViewModel2's progress bar and passes the error to its
 * handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class WalletErrorHandler(
    private val viewModel: PaymentViewModel2,
) : (ErrorModel) -> Unit {
    override fun invoke(model: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(model)
    }
}
