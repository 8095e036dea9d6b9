/*
 * Handles a tap on resend OTP. It logs the click, clears the typed code and its error, and
 * restarts the 30-second resend countdown. It then registers the SMS listener again and asks for a
 * new voucher-subscription OTP for the same request amount.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import app.util.CommonUtils
import app.util.OtpType

class ResendOtpAction(
    private val fragment: StarzPlayVoucherOtpFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as VoucherSubscriptionViewModel
        viewModel.logClickEvent("click", "btn_resend_otp_click", fragment.getAnalyticsKey(fragment.request.screenName))
        fragment.binding.otpInput.setText("")
        fragment.binding.otpLayout.error = null
        // The flag is cleared before the countdown restarts, so a resend stays blocked while the
        // timer runs.
        CommonUtils.resendAllowed = false
        fragment.binding.otpInput.postInvalidate()
        // Restart the resend countdown
        CommonUtils.setResendTimerState(fragment.requireContext(),fragment.binding.tvResendTimer,fragment.binding.btnResend,fragment.binding.tvResend,"timerStart", 30000L)
        // The listener is registered again so the code in the new SMS reaches otpSmsAction.
        fragment.registerSmsListener(fragment::otpSmsAction)
        viewModel.requestOtp(OtpType.OTP_TYPE_VOUCHER_SUBSCRIPTION.value, fragment.request.amount)
    }
}
