/*
 * Submit action on the Shahry OTP screen: it logs the click, clears any OTP error state, stops the
 * resend timer and submits the trimmed code with the bill data.
 */
package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils
import kotlin.jvm.internal.Lambda

class OtpSubmitClickAction2(
    private val fragment: ShahryBillPayEnterOtpFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_submit_otp_click",
            fragment.getAnalyticsKey("")
        )
        // The shared hasOtpError flag is reset along with the layout error so the field redraws
        // without the error look; OtpTransactionResultHandler sets both again on a rejected reply.
        CommonUtils.hasOtpError = false
        fragment.binding.otpLayout.error = null
        fragment.binding.otpInput.postInvalidate()
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend, fragment.binding.tvResend,
            "timerStop",
            30000L,
        )
        fragment.viewModel.submitBillPayment(
            fragment.binding.otpInput.text.toString().trim(),
            fragment.paymentData,
            true
        )
    }
}
