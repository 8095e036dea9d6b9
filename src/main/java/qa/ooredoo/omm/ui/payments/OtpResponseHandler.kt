/*
 * Hides the progress indicator, in the OTP-screen variant when isOtpScreen is true, and posts only
 * CommonResponse results to otpResultLiveData.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class OtpResponseHandler(private val viewModel: PaymentViewModel, private val isOtpScreen: Boolean) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isOtpScreen)
        if (it is CommonResponse) {
            viewModel.otpResultLiveData.value = it
        }
    }
}
