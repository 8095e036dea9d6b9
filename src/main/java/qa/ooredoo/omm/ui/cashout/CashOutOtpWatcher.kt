package qa.ooredoo.omm.ui.cashout

import android.text.Editable
import android.text.TextWatcher
import app.databinding.OtpEntryBinding
import app.util.CommonUtils

/** The cash-out OTP field: the merged FieldTextWatcher's CASH_OUT_OTP kind (3), moved to the screen. */
class CashOutOtpWatcher(val target: CashOutOTPFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // otpErrorShown is a single CommonUtils flag that every OTP kind resets on each
        // edit. Confirm is enabled at exactly 4 characters, so both 3 and 5 disable it.
        CommonUtils.otpErrorShown = false
        val frag = target
        (frag.binding as OtpEntryBinding).otpLayout.error = null
        (frag.binding as OtpEntryBinding).otpLayout.postInvalidate()
        val btn = (frag.binding as OtpEntryBinding).confirmButton
        CommonUtils.setButtonEnabledState(btn, s!!.length == 4)
    }
}
