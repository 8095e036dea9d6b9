package qa.ooredoo.omm.ui.login

import android.text.Editable
import android.text.TextWatcher
import app.databinding.OtpInputBinding
import app.util.CommonUtils

/**
 * The code field of the verification-code screen (FieldTextWatcher's VERIFICATION_CODE kind, moved
 * to the screen): a non-empty edit clears the error, and submit is enabled at four digits.
 */
class VerificationCodeWatcher(private val target: VerificationCodeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s!!
        val length = text.length
        val activity = target as VerificationCodeActivity
        // Only a non-empty edit clears the OTP flag and the error. Deleting everything
        // therefore leaves an existing error on screen, while the button still needs
        // exactly 4 characters.
        if (length > 0) {
            CommonUtils.hasError = false
            (activity.binding as OtpInputBinding).otpLayout.error = null
            (activity.binding as OtpInputBinding).otpInput.postInvalidate()
        }
        CommonUtils.setButtonEnabledState(
            (activity.binding as OtpInputBinding).backButton,
            text.length == 4
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
