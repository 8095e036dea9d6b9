/*
 * Error callback that casts the reply to ErrorModel, which it must be, hides the progress bar,
 * then hands the error on.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorResponseHandler(private val viewModel: OtherMerchantsPaymentViewModel) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        val error = it as ErrorModel
        viewModel.showProgressBar(false,false)
        viewModel.handleError(error)
    }
}
