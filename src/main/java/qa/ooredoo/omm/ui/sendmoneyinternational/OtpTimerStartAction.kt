/*
 * Restarts the OTP step of the beneficiary-add fragment. It empties the input, puts the resend
 * controls into their "timerStart" state and registers otpSmsAction as the SMS listener. It then
 * asks the view model for a new OTP, passing the captured recipient's country name and first name.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import app.util.OtpType

/** Clears the OTP input, restarts the resend timer and requests a new OTP. */
class OtpTimerStartAction(
    private val fragment: IRAddBenfOTPFragment,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        (fragment.binding as OtpVerifyBinding).otpInput.setText("")
        CommonUtils.setResendTimerState(fragment.requireActivity(), (fragment.binding as OtpVerifyBinding).tvResendTimer, (fragment.binding as OtpVerifyBinding).btnResend, (fragment.binding as OtpVerifyBinding).tvResend, "timerStart", TIMER_RESEND)
        fragment.registerSmsListener(fragment::otpSmsAction)
        (fragment.viewModel as IrEnterAmountViewModel).requestOtp(OtpType.OTP_TYPE_IR_EH_ADD_BENF.value, fragment.capturedRecipientInfo.countryName, fragment.capturedRecipientInfo.firstName)
    }

    companion object {
        /**
         * Passed to setResendTimerState as the length of the resend timer.
         */
        private const val TIMER_RESEND = 30000L
    }
}
