/*
 * Resend handler on the OTP screen that empties the typed code, starts the resend countdown with
 * 30000 ms (30 seconds), and asks the ViewModel to generate a new OTP.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class ValteTecOtpResendTimerAction(private val fragment: ValteTecOTPFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        fragment.binding.otpInput.setText("")
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend,
            fragment.binding.tvResend,
            "timerStart",
            30000L,
        )
        (fragment.viewModel as ValteTecViewModel).generateOtp(fragment.requireActivity())
        return Unit
    }
}
