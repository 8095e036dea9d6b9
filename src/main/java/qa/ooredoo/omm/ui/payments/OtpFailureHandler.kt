/*
 * Shows an OTP authorization failure on InternationalEnterOtpFragment. When the response status is
 * not "0", it clears the OTP input, sets the global field-error flag, shows the resolved message
 * on the OTP layout and hides the keyboard.
 */
package qa.ooredoo.omm.ui.payments

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.CommonUtils

internal class OtpFailureHandler(
    private val fragment: InternationalEnterOtpFragment
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (!ResponseUtils.hasStatusCode(response, "0")) {
            val context = fragment.requireContext()
            val message = ResponseUtils.getErrorMessage(response, context, ResponseUtils.fallbackMessage(context, response))
            fragment.binding.otpInput.setText("")
            CommonUtils.otpFieldError = true
            fragment.binding.otpLayout.postInvalidate()
            fragment.binding.otpLayout.error = message
            CommonUtils.hideKeyboard(fragment.requireActivity())
        }
    }
}
