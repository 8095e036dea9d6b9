/*
 * Resends the OTP. It reports the click, resets the input and error state, restarts the resend
 * timer, listens for the SMS, and requests a new code.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.giftvoucher.GiftVoucherStateHolder
import app.util.CommonUtils

class OtpResendAction(private val fragment: GiftVouchersOtpFragment) : () -> Unit {
    override fun invoke() {

        fragment.viewModel.redeemVoucher("click", "btn_resend_otp_click",fragment.getAnalyticsKey(""))
        val binding = fragment.binding
        // Clear OTP and set initial UI state
        binding.otpInput.setText("")
        binding.otpLayout.error = null
        CommonUtils.otpErrorShown = false
        binding.otpInput.postInvalidate()

        // "timerStart" with 30000L starts a 30-second countdown across the timer and resend views.
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            binding.tvResendTimer,  binding.btnResend , binding.tvResend,"timerStart",
            30000L
        )
        // Start SMS listener
        fragment.registerSmsListener(fragment::otpSmsAction)
        // Request new OTP
        fragment.viewModel.requestOtp(
           GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct.senderValue?:"0")

    }
}
