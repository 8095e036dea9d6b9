/*
 * Handles the answer to a login credential check on the OTP screen, but only while that screen is
 * resumed. Status "0" clears the shared error flag. "332" stores the credential as oldPIN and
 * moves to SetMpinActivity with the number, dial code and status. Any other code shows a message
 * on the OTP field, sets the error flag and calls scheduleDelayedTask.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.EnterOtpBinding

import android.content.Intent
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import app.util.CommonUtils

class CheckCredentialResultAction(
    private val activity: EnterOtpActivity,
    private val loginViewModel: LoginViewModel,
    private val credential: String,
    private val mobNo: String,
    private val isdCode: String,
    private val credentialStatus: String
) : (CheckLoginCredentialResponse) -> Unit {

    override fun invoke(response: CheckLoginCredentialResponse) {

        // An answer that arrives while the screen is not resumed is dropped entirely, with no
        // navigation and no error shown.
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {

            when (response.status.code) {
                "0" -> {
                    // On success this action only resets the flag and does not navigate.
                    CommonUtils.hasError = false
                }

                "332" -> {
                    loginViewModel.apply {
                        sharedPref.setString("oldPIN", credential)

                        val intent = Intent(activity, SetMpinActivity::class.java)
                        intent.putExtra("msisdn", mobNo)
                        intent.putExtra("isdCode", isdCode)
                        intent.putExtra("credentialStatus", credentialStatus)
                        intent.putExtra("errorCode", "")
                        activity.startActivity(intent)
                        // finish removes the OTP screen from the back stack once SetMpinActivity
                        // has been started.
                        activity.finish()
                    }
                }

                else -> {
                    CommonUtils.hasError = true
                    (activity.binding as EnterOtpBinding).edtOtpLayout.error =
                        CommonUtils.getErrorMessage(
                            activity,
                            response.status.code,
                            response.status.value
                        )
                    (activity.binding as EnterOtpBinding).edtOtp.postInvalidate()

                    CommonUtils.scheduleDelayedTask(activity)
                }
            }
        }
    }
}
