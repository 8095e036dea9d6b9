/*
 * Resends the OTP. It clears the input and its error, resets the resent flag, restarts the resend
 * timer, re-registers the SMS listener and finally requests a new code.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import app.util.CommonUtils

class ResendOtpAction(private val fragment: KarwaQROtpFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.submitKarwaQR("click", "btn_resend_otp_click", fragment.getAnalyticsKey(""))

        fragment.binding.otpInput.setText("")
        fragment.binding.otpLayout.error = null
        CommonUtils.isOtpResent = false
        fragment.binding.otpInput.postInvalidate()
        // 30000L restarts the resend countdown at 30 seconds.
        CommonUtils.setResendTimerState(fragment.requireContext(), fragment.binding.tvResendTimer, fragment.binding.btnResend, fragment.binding.tvResend, "timerStart", 30000L)
        // The listener is registered before requestOtp, so it is already in place when the new SMS
        // may arrive.
        fragment.registerSmsListener(fragment::otpSmsAction)
        fragment.viewModel.requestOtp()
    }
}
