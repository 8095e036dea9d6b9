package qa.ooredoo.omm.ui.payments

import app.databinding.OtpVerifyBinding
import kotlin.Function0
import app.util.CommonUtils

/**
 * Clears the OTP input, restarts the resend timer (30000ms), re-registers the SMS listener,
 * and calls generateOtp(true) to request a new OTP.
 */
class ResendTimerStarter(
    private val fragment: DPSEnterOtpFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewBinding = fragment.binding as OtpVerifyBinding
        // Old input is cleared before a new code is requested.
        viewBinding.otpInput.setText("")
        // The timer restarts at 30000 ms, which is 30 seconds.
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            viewBinding.tvResendTimer,
            viewBinding.btnResend,
            viewBinding.tvResend,
            "timerStart",
            30000
        )
        // The SMS listener is registered again before the new code is requested.
        fragment.registerSmsListener(fragment::otpSmsAction)
        (fragment.viewModel as PaymentViewModel2).generateOtp(true)
    }
}
