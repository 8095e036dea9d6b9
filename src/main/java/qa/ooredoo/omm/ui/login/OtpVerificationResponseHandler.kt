/*
 * Handles the server's answer to an OTP check on the verification screen, keyed on the status
 * code. "332" logs success, saves the entered code and moves on to OTP entry. "0" only clears the
 * field error. "00004" marks the OTP as blocked and "10426" marks an invalid flow, and both of
 * these return to LoginActivity. Any other code logs a failure, empties the field and shows the
 * message from CommonUtils.getErrorMessage.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import android.text.Editable
import app.databinding.OtpInputBinding
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse

class OtpVerificationResponseHandler(
    private val activity: VerificationCodeActivity,
    private val viewModel: BiometricEnrollViewModel,
    private val mobNo: String?,
    private val isdCode: String,
    private val credentialStatus: String?
) : Function1<CheckLoginCredentialResponse, Unit> {

    override fun invoke(it: CheckLoginCredentialResponse) {
        // Reset first so the four named codes leave no stale error flag; only the fallback branch
        // sets it again.
        CommonUtils.hasError = false
        val code = it.status.code

        when (code) {
            "332" -> {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_OTP_SUCCESS)
                val oldPin = (activity.binding as OtpInputBinding).otpInput.text.toString()
                viewModel.sharedPref.setString("oldPIN", oldPin)

                val otp = (activity.binding as OtpInputBinding).otpInput.text.toString()
                // A null mobNo becomes "" and a null credentialStatus becomes "TEMP". For example,
                // a null status passes "TEMP" to openEnterOtp.
                LoginNavigation.openEnterOtp(activity, mobNo ?: "", isdCode, otp, credentialStatus ?: "TEMP", "", "")
            }
            "0" -> {
                (activity.binding as OtpInputBinding).otpLayout.error = null
                (activity.binding as OtpInputBinding).otpInput.postInvalidate()
            }
            "00004" -> {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_OTP_FAILED)
                // Kept in CommonUtils rather than in the intent, so the flag outlives this
                // finished activity.
                CommonUtils.isOtpBlocked = true
                val loginIntent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(loginIntent)
                activity.finish()
            }
            "10426" -> {
                CommonUtils.invalidFlow10426 = true
                val loginIntent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(loginIntent)
                activity.finish()
            }
            else -> {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_OTP_FAILED)
                CommonUtils.hasError = true

                val emptyText = Editable.Factory.getInstance().newEditable("")
                (activity.binding as OtpInputBinding).otpInput.text = emptyText

                (activity.binding as OtpInputBinding).otpLayout.error =
                    CommonUtils.getErrorMessage(activity, it.status.code, it.status.value)

                (activity.binding as OtpInputBinding).otpInput.postInvalidate()
                // Scheduled only after the error text and the empty field are in place.
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
