/*
 * Result callback for the OTP submission. When the reply's status is not an accepted one, it
 * builds an error message and empties the OTP field. It then sets the shared OTP error flag, shows
 * the message on the field and schedules a delayed task on the activity.
 */
package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils

class OtpTransactionResultHandler(
    private val fragment: ShahryBillPayEnterOtpFragment,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val response = it as TransactionPreAuthNAuthResponse
        // Any response code other than "0", "10195" or "10156" is shown as an error on the OTP field
        if (!ResponseUtils.hasStatusCode(response, "0") &&
            !ResponseUtils.hasStatusCode(response, "10195")&&
            !ResponseUtils.hasStatusCode(response, "10156")) {
            val context = fragment.requireContext()
            // The fallback message is computed first and passed into getErrorMessage as its last
            // argument.
            val errorText = ResponseUtils.fallbackMessage(
                context,
                "requireContext(...)",
                response
            ).let {
                ResponseUtils.getErrorMessage(
                    response,
                    context,
                    it
                )
            }

            fragment.binding.otpInput.setText("")
            CommonUtils.hasOtpError = true
            fragment.binding.otpLayout.postInvalidate()
            fragment.binding.otpLayout.error = errorText
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
