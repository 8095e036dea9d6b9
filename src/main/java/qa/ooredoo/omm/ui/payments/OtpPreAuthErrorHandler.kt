/*
 * Shows a failed OTP pre-authorization on the OTP screen. Status codes 0, 10195 and 10156 are left
 * alone. Any other status clears the typed OTP, raises the shared CommonUtils.isOtpError flag,
 * puts the resolved error message on the OTP layout and schedules a delayed task on the activity.
 */
package qa.ooredoo.omm.ui.payments

import app.databinding.OtpVerifyBinding as KarwaCardEnterOtpBinding
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.CommonUtils

class OtpPreAuthErrorHandler(
    private val fragment: KarwaCardEnterOtpFragment,
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        // A result of any other type throws ClassCastException before any UI change.
        error as TransactionPreAuthNAuthResponse
        val shouldNotPropagate = ResponseUtils.hasStatusCode(error, "0")
            || ResponseUtils.hasStatusCode(error, "10195")
            || ResponseUtils.hasStatusCode(error, "10156")

        if (!shouldNotPropagate) {
            val context = fragment.requireContext()
            // ResponseUtils.fallbackMessage is passed in as the fallback text for getErrorMessage.
            val message = ResponseUtils.getErrorMessage(
                error,
                context,
                ResponseUtils.fallbackMessage(context, "requireContext(...)", error)
            )
            (fragment.binding as KarwaCardEnterOtpBinding).otpInput.setText("")
            CommonUtils.isOtpError = true
            (fragment.binding as KarwaCardEnterOtpBinding).otpLayout.postInvalidate()
            (fragment.binding as KarwaCardEnterOtpBinding).otpLayout.error = message
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
