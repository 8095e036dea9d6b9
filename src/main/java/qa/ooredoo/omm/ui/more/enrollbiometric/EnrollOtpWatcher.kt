package qa.ooredoo.omm.ui.more.enrollbiometric

import android.text.Editable
import android.text.TextWatcher
import app.databinding.EnrollBiometricBinding
import app.util.CommonUtils

/**
 * The enrolment OTP field's watcher (kind 22, ENROLL_OTP, of the merged app.watchers.FieldTextWatcher,
 * standing here so the enrolment screens do not wait for the other screens of that watcher): each
 * edit clears the OTP error, and Next is enabled once 4 digits are in. The watcher names the OTP
 * layout and Next button otpLayout and nextButton; the binding's are pinLayout and btnNext.
 */
class EnrollOtpWatcher(val target: EnrollOTPFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        CommonUtils.otpErrorShown = false
        val frag = target
        (frag.binding as EnrollBiometricBinding).pinLayout.error = null
        (frag.binding as EnrollBiometricBinding).pinLayout.postInvalidate()
        CommonUtils.setButtonEnabledState(
            (frag.binding as EnrollBiometricBinding).btnNext,
            s!!.length == 4
        )
    }
}
