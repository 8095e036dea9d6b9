/*
 * Error callback that hides the progress indicator, using the button variant only when an OTP was
 * given, then passes the error to handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class OtpErrorHandler2(private val otp: String, private val viewModel: PaymentViewModel) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        if (otp.isEmpty()) {
            viewModel.showProgressBar(false, false)
        } else {
            viewModel.showProgressBar(false, true)
        }
        viewModel.handleError(it)
    }
}
