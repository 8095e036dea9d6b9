/*
 * Runs when the user submits the OTP on DPSEnterOtpFragment. It logs the click and clears any
 * shown OTP error. It stops the resend timer, then asks the view model to confirm the bill payment
 * with the trimmed code and the fragment's paymentData.
 */
package qa.ooredoo.omm.ui.payments

import app.databinding.OtpVerifyBinding as KarwaCardEnterOtpBinding
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class SubmitOtpAction(private val fragment: DPSEnterOtpFragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        fragment.viewModel.logEvent(
            "click",
            "btn_submit_otp_click",
            fragment.getAnalyticsKey("")
        )
        val binding: KarwaCardEnterOtpBinding = fragment.binding
        val otpText: String = binding.otpInput.text.toString()
        // The shared error flag and the field error are cleared together, so the input shows no
        // stale error while the request runs.
        CommonUtils.hasOtpError = false
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        // "timerStop" halts the resend countdown; 30000 ms is the interval passed along with it.
        CommonUtils.setResendTimerState(
            context = fragment.requireContext(),
            timerField = binding.tvResendTimer,
            imgButton = binding.btnResend,
            textView = binding.tvResend,
            state = "timerStop",
            interval = 30000L
        )
        // navigatedViaDeeplink is always true on this path, regardless of how the screen was
        // reached.
        fragment.viewModel.confirmBillPayment(
            otp = otpText.trim(),
            context = fragment.requireActivity(),
            shahryBillData = fragment.paymentData,
            navigatedViaDeeplink = true
        )
        return Unit
    }
}
