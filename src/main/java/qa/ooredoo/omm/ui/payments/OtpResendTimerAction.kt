/*
 * Resend action on the Shahry OTP screen: it clears the entered code and restarts the resend timer
 * with 30000L. It then registers the SMS listener again for the fragment's otp handler and
 * requests a fresh OTP with isProgressBtn true.
 */
package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils
import kotlin.jvm.internal.Lambda

class OtpResendTimerAction(
    private val fragment: ShahryBillPayEnterOtpFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.binding.otpInput.setText("")
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend, fragment.binding.tvResend,
            "timerStart",
            30000L,
        )
        fragment.registerSmsListener(fragment::otpSmsAction)
        fragment.viewModel.requestOtp(true)
    }
}
