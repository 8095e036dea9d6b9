package qa.ooredoo.omm.ui.karwascanandpay.fragment

import android.text.Editable
import android.text.TextWatcher
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils

/**
 * The Karwa QR OTP field's kind (KARWA_QR_OTP, 18) of the merged app/watchers/FieldTextWatcher: each change
 * clears the error; exactly 4 characters enable next.
 */
class KarwaQrOtpWatcher(private val frag: KarwaQROtpFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        CommonUtils.otpErrorShown = false
        (frag.binding as OtpVerifyBinding).otpLayout.error = null
        (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(
            (frag.binding as OtpVerifyBinding).nextButton,
            s!!.length == 4
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
