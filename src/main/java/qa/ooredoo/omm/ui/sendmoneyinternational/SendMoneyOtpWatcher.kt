package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import android.text.TextWatcher
import app.databinding.EnterOtpBinding
import app.util.CommonUtils

/**
 * The send-money OTP field (kind 12 of the merged qa.ooredoo.omm.ui.payments.InputWatcher, standing
 * here so the OTP screen does not wait for the other screens of that watcher): an edit stops the
 * resend, clears the error and enables submit at four digits.
 */
class SendMoneyOtpWatcher(private val activity: EnterOtpSendMoneyActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        CommonUtils.resendAllowed = false
        val binding = activity.binding as EnterOtpBinding
        binding.edtOtpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, s!!.length == 4)
    }

    override fun afterTextChanged(s: Editable?) {}
}
