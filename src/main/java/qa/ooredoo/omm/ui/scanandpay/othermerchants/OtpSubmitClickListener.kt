/*
 * Handles a tap on the OTP submit button. It logs an analytics event, stops the resend countdown,
 * and sends the typed OTP for bill-payment confirmation only when it is exactly four characters
 * long.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.util.CommonUtils

class OtpSubmitClickListener(
    private val fragment: OtherMerchantsOTPFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // The analytics event is logged before any validation, so every tap is recorded, even
            // ones that submit nothing.
            viewModel.payBill("click","btn_cashout_Otp_submit_click",getAnalyticsKey(""))
            // The countdown is stopped even when the OTP is then rejected locally as the wrong
            // length.
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStop",
                30_000L
            )
            val otpText = binding.otpInput.text.toString()
            if (otpText.isNotEmpty()){
                    // For example, "123" or "12345" is silently ignored and no request is made.
                    if (otpText.length == 4) viewModel.confirmBillPayment(otpText, true)
            }
        }
    }
}
