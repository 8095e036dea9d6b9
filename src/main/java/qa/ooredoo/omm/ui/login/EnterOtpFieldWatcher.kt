package qa.ooredoo.omm.ui.login

import android.text.Editable
import android.text.TextWatcher
import app.databinding.EnterOtpBinding
import app.util.CommonUtils

/**
 * The OTP field of the guest-login OTP screen (FieldTextWatcher's ENTER_OTP_ACTIVITY kind, moved to
 * the screen): an edit clears the error, and submit is enabled at four digits.
 */
class EnterOtpFieldWatcher(private val target: EnterOtpActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        CommonUtils.hasError = false
        val activity = target as EnterOtpActivity
        (activity.binding as EnterOtpBinding).edtOtpLayout.error = null
        (activity.binding as EnterOtpBinding).edtOtp.postInvalidate()
        CommonUtils.setButtonEnabledState(
            (activity.binding as EnterOtpBinding).btnSubmitOtp,
            s!!.length == 4
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
