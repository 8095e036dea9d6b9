/*
 * Submits the entered OTP. It logs the click, clears the previous field error and stops the resend
 * timer. It then asks PaymentViewModel to authorize the bill with the OTP, the transaction id
 * (empty if null) and the product type.
 */
package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils

internal class OtpSubmitClickAction(
    private val fragment: InternationalEnterOtpFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as PaymentViewModel).logEvent("click", "btn_submit_otp_click", fragment.getAnalyticsKey(""))
        // This flag is cleared here and set again by OtpFailureHandler when authorization fails.
        CommonUtils.otpFieldError = false
        fragment.binding.otpLayout.error = null
        fragment.binding.otpInput.postInvalidate()
        val context = fragment.requireContext()
        CommonUtils.setResendTimerState(
            context,
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend,
            fragment.binding.tvResend,
            "timerStop",
            30000L
        )
        (fragment.viewModel as PaymentViewModel).authorizeShahryBill(
            fragment.binding.otpInput.text.toString(),
            fragment.paymentData.txnId ?: "",
            fragment.paymentData.productType,
            fragment.paymentData
        )
    }
}
