/*
 * Routes an OTP request's reply to the view model, hiding the progress bar whatever the reply is.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class OtpResponseHandler(val viewModel: WalletViewModel, val isResendOtp: Boolean) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        viewModel.showProgressBar(false, isResendOtp)
        if (response !is CommonResponse) {
            return
        }
        // The constructor's flag keeps resend replies apart from first-send replies.
        if (isResendOtp) {
            viewModel.resendOtpResponse.value = response
        } else {
            viewModel.otpResponse.value = response
        }
    }
}
