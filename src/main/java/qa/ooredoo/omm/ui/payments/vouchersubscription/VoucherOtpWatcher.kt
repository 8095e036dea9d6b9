package qa.ooredoo.omm.ui.payments.vouchersubscription

import android.text.Editable
import android.text.TextWatcher
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils

/**
 * The voucher OTP field's kind (KIND_VOUCHER_OTP, 6) of the merged ui/payments/InputWatcher: each change clears
 * the error and forbids a resend; exactly 4 characters enable next.
 */
class VoucherOtpWatcher(private val fragment: StarzPlayVoucherOtpFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        CommonUtils.resendAllowed = false
        val binding = fragment.binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s!!.length == 4)
    }

    override fun afterTextChanged(s: Editable?) {}
}
