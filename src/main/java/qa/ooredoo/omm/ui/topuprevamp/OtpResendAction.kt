/*
 * Handles a tap on the OTP screen's resend button. It logs an analytics click, clears the typed
 * code and its error, restarts the 30-second resend countdown, registers the SMS listener again
 * and asks for a fresh code. All of this runs against the fragment given to the constructor, so
 * invoke it only while that fragment is attached; otherwise requireContext throws.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function0
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import qa.ooredoo.omm.ui.sendmoneyinternational.ViewActionDispatcher

class OtpResendAction(private val fragment: TopUpRevampOtpFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val vm = fragment.viewModel as TopUpRevampViewModel
        fragment.run {
            // If the denomination or its top-up type is null, getAnalyticsKey receives an empty
            // string.
            vm.trackEvent(
                "click",
                "btn_resend_otp_click",
                getAnalyticsKey(topUpRevampModel.denomination?.topupType ?: "")
            )
            val binding = (binding as OtpVerifyBinding)
            binding.otpInput.setText("")
            binding.otpLayout.error = null
            // The shared flag is cleared before postInvalidate, so the redraw of the input sees it
            // as off.
            CommonUtils.showOtpError = false
            binding.otpInput.postInvalidate()
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                30000L
            )
            // The listener is registered before requestOtp, so it is already in place when the SMS
            // with the new code can arrive.
            registerSmsListener(ViewActionDispatcher(1, fragment, TopUpRevampOtpFragment::class.java, "otpSmsAction", "otpSmsAction(Ljava/lang/String;)V", 0, 28))
            requestOtp()
        }
        return Unit
    }

    /** The SMS listener handed as the merged dispatcher (kind 28 fills the OTP field). */
    private fun TopUpRevampOtpFragment.registerSmsListener(listener: ViewActionDispatcher) =
        registerSmsListener { text: String -> listener.invoke(text); Unit }
}
