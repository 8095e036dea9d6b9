/*
 * Runs when the OTP button is tapped. It logs an analytics click, reads the entered code, clears
 * the input error, resets the resend timer views and then asks the view model to authorize with
 * that code.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

class OtpResendClickAction(
    private val otpFragment: KarwaQROtpFragment
) : Function0<Unit> {

    override fun invoke() {
        (otpFragment.viewModel as KarwaQRViewModel).submitKarwaQR(
            "click",
            "btn_karwa_qr_otp_click",
            otpFragment.getAnalyticsKey("")
        )

        // The code is read before anything on the screen is reset, so the authorize call at the
        // end sends what the user typed.
        val otp = (otpFragment.binding as OtpVerifyBinding).otpInput.text.toString()
        // The shared resend flag is cleared before the timer views are switched with "timerStop".
        CommonUtils.resendTimerRunning = false
        (otpFragment.binding as OtpVerifyBinding).otpLayout.error = null
        (otpFragment.binding as OtpVerifyBinding).otpInput.postInvalidate()

        CommonUtils.setResendTimerState(
            otpFragment.requireContext(),
            (otpFragment.binding as OtpVerifyBinding).tvResendTimer,
            (otpFragment.binding as OtpVerifyBinding).btnResend,
            (otpFragment.binding as OtpVerifyBinding).tvResend,
            "timerStop",
            30000L
        )

        (otpFragment.viewModel as KarwaQRViewModel).authorizeKarwaQR(otp, true)
    }
}
