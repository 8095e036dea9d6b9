/*
 * Resend action on the OTP screen that clears the entered code, restarts the resend countdown and
 * the state of its controls, and registers the SMS receiver with otpSmsAction as the handler. It
 * then asks the view model for a new first-time C2A OTP using the first name, country name and
 * amount from the activity's additionalInfo.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class ResendOtpTimerLambda(private val activity: EnterOtpSendMoneyActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.activity.binding.etOtp.setText("")
        // The "timerStart" state and the 30000 value go to CommonUtils together with the timer
        // label and both resend controls.
        CommonUtils.setResendTimerState(
                this.activity,
                this.activity.binding.tvResendTimer,
                this.activity.binding.btnResend,
                this.activity.binding.tvResend,
                "timerStart",
                30000)
        // The receiver is registered before the new OTP is requested, so an SMS that answers this
        // request already has a handler.
        activity.registerSmsReceiver(this.activity::otpSmsAction)
        (activity.viewModel as SendMoneyViewModel3).requestFirstTimeC2AOtp( this.activity.additionalInfo.firstName, this.activity.additionalInfo.countryName, this.activity.additionalInfo.amount)
    }
}
