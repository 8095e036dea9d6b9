/*
 * Handles the OTP submit tap. It logs the click, clears the shared resend flag and the input
 * error, and stops the resend countdown. It then passes the typed code to the view model's
 * purchaseWithOtp.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.util.CommonUtils

class OtpSubmitClickAction(
    private val fragment: UPOtpFragment
) : Function0<Unit> {

    override fun invoke() {

        fragment.viewModel.trackAction(
            category = "click",
            screenName = "btn_urban_points_otp_click",
            id = fragment.getAnalyticsKey("")
        )
        val enteredOtp = fragment.binding.otpInput.text.toString()
        CommonUtils.resendButtonState = false
        fragment.binding.otpLayout.error = null
        fragment.binding.otpInput.postInvalidate()
        CommonUtils.setResendTimerState(
            fragment.requireContext(), fragment.binding.tvResendTimer,
            fragment.binding.btnResend, fragment.binding.tvResend, "timerStop", 30L * 1000
        )
        // The code is sent as typed; no length check is made here.
        fragment.viewModel.purchaseWithOtp(enteredOtp,true)

    }
}
