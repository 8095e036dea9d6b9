/*
 * Click action for the OTP submit button: it logs the analytics event, stops the resend timer,
 * then authorizes the fragment's voucher with the entered code.
 */
package qa.ooredoo.omm.ui.cashout

import app.util.CommonUtils

class SubmitOtpAction(
    private val fragment: CashOutOTPFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.submitCashOut(
            "click",
            "btn_cashout_Otp_submit_click",
            fragment.getAnalyticsKey("")
        )
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend,
            fragment.binding.tvResend,
            "timerStop", 30000
        )
        val otp = fragment.binding.otpInput.text.toString()
        // Only a four-character code is sent; "123" still logs and stops the timer but starts no
        // authorization.
        if (otp.isNotEmpty() && otp.length == 4) {
            fragment.viewModel.authorizeVoucher(fragment.voucherData, otp)
        }
    }
}
