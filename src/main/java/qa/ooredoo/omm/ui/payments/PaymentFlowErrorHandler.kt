/*
 * Error callback for a payment request: it casts the error to ErrorModel, hides the progress
 * indicator on PaymentViewModel, then passes the error to handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class PaymentFlowErrorHandler(
    private val viewModel: PaymentViewModel,
) : (Any) -> Unit {

    override fun invoke(e: Any) {
        val error = e as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
