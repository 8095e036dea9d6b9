/*
 * Turns the OTP screen's submit tap into one of three view-model calls, chosen from the session's
 * processType and the fragment's paySalaryData.
 */
package qa.ooredoo.omm.ui.paysalary

import app.model2.PaySalarySessionHolder
import app.util.CommonUtils

/**
 * Submit button — stops the resend timer, then for a 4-digit OTP either authorizes the
 * salary payment ("pay" flow) or creates/adds the worker depending on `isRegisteredDw`.
 */
class SubmitOtpClickHandler(
    private val fragment: PaySalaryOtpFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_submit_otp_click",
            fragment.getAnalyticsKey(""),
        )
        // The resend timer is stopped before the OTP is checked, so it stops even when the input
        // is rejected below.
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend,
            fragment.binding.tvResend,
            "timerStop",
            30000L,
        )
        val otpValue = fragment.binding.otpInput.text.toString()

        if (otpValue.isNotEmpty()) {
            // Any length other than 4, including empty, ends the tap with no request and no
            // message.
            if (otpValue.length == 4) {
                if (PaySalarySessionHolder.session.processType == "pay") {
                    fragment.viewModel.authorizeDwSalary(otpValue)
                } else {
                    val isRegisteredWorker =
                        fragment.paySalaryData
                            .isRegisteredDw
                    // Registered workers go to createDomesticWorker and all others to
                    // addUnregisteredDw; both calls ask the view model to show progress.
                    if (isRegisteredWorker) {
                        fragment.viewModel.createDomesticWorker(otpValue, isProgress = true)
                    } else {
                        fragment.viewModel.addUnregisteredDw(otpValue, isProgress = true)
                    }
                }
            }
        }
    }
}
