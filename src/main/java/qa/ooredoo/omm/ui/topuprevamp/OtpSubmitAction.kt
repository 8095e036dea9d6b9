/*
 * Handles a tap on the OTP screen's submit button. It logs an analytics click, reads the typed
 * code, clears any OTP error, stops the resend countdown and passes the code with the chosen
 * denomination to confirmPayment.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function0
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils

class OtpSubmitAction(private val fragment: TopUpRevampOtpFragment) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val vm = fragment.viewModel as TopUpRevampViewModel
        fragment.run {
            vm.trackEvent(
                "click",
                "btn_submit_otp_click",
                getAnalyticsKey(topUpRevampModel.denomination?.topupType ?: "")
            )
            val binding = (binding as OtpVerifyBinding)
            // The code is read before the error reset. An empty field goes on as an empty string,
            // since nothing here checks its length.
            val otp = binding.otpInput.text.toString()
            CommonUtils.showOtpError = false
            binding.otpLayout.error = null
            binding.otpInput.postInvalidate()
            // This is the same call the resend action makes, but with timerStop; the 30000
            // duration is still passed.
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStop",
                30000L
            )
            vm.confirmPayment(topUpRevampModel.denomination, otp)
        }
        return Unit
    }
}
