/*
 * Shows an OTP failure on the OTP screen when a pre-auth or auth response has a status other than
 * "0".
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.response.hasStatusCode
import app.response.ResponseUtils
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class OtpErrorHandler(private val fragment: GiftVouchersOtpFragment) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (!response.hasStatusCode("0")) {
            val message = ResponseUtils.fallbackMessage(fragment.requireContext(), response)
            val binding = fragment.binding

            // Clears the typed code, sets the shared otpErrorShown flag, and puts the fallback
            // message on the OTP layout. It then schedules the delayed task on the activity.
            binding.otpInput.setText("")
            CommonUtils.otpErrorShown = true
            binding.otpLayout.postInvalidate()
            binding.otpLayout.error = message
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
