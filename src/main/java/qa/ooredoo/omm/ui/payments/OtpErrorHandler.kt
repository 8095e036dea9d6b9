package qa.ooredoo.omm.ui.payments

import app.response.ResponseUtils
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * The DPS OTP screen's handler of the bill-payment confirmation result (shareResultLiveData), as
 * the Karwa and Shahry OTP screens' handlers do it: codes 0, 10195 and 10156 are handled by the
 * view model; any other code empties the OTP field and shows the message as its error.
 */
class OtpErrorHandler(private val fragment: DPSEnterOtpFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val response = result as TransactionPreAuthNAuthResponse
        if (!ResponseUtils.hasStatusCode(response, "0") && !ResponseUtils.hasStatusCode(response, "10195") &&
            !ResponseUtils.hasStatusCode(response, "10156")
        ) {
            val context = fragment.requireContext()
            val message = ResponseUtils.getErrorMessage(response, context, ResponseUtils.fallbackMessage(context, "requireContext(...)", response))
            fragment.binding.otpInput.setText("")
            // SubmitOtpAction clears the flag on the next submit.
            CommonUtils.hasOtpError = true
            fragment.binding.otpLayout.postInvalidate()
            fragment.binding.otpLayout.error = message
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
