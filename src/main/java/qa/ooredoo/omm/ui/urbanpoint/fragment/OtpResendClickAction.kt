/*
 * Handles the resend-OTP tap. It logs the click and clears the input and its error. It starts a
 * 30-second resend countdown on the timer views, registers the SMS listener, and then requests a
 * new OTP.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.util.CommonUtils

class OtpResendClickAction(
    private val fragment: UPOtpFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.trackAction(
            category = "click",
            screenName = "btn_resend_otp_click",
            id = fragment.getAnalyticsKey("")
        )

        fragment.binding.otpInput.setText("")
        fragment.binding.otpLayout.error = null
        // The shared resend flag is cleared before the countdown starts.
        CommonUtils.resendButtonState = false
        fragment.binding.otpInput.postInvalidate()
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend,
            fragment.binding.tvResend,
            "timerStart",
            30L * 1000
        )

        fragment.registerSmsListener(fragment::otpSmsAction)
            fragment.viewModel.requestOtp()
    }
}
