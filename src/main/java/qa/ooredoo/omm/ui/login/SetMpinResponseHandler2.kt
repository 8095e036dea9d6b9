/*
 * Handles the reply to setting an MPIN. On status "0" it clears the field and stores the MPIN and
 * login state. It then takes exactly one next step, in this priority: biometric re-enrolment when
 * enrolled for a different number, the Touch ID prompt, the registration-done screen, the
 * pending-approval screen, or the main screen. Any other code shows the error under the MPIN field
 * and empties it.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import android.text.Editable
import app.databinding.SetMpinBinding
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity

class SetMpinResponseHandler2(
    private val credentialStatus: String,
    private val activity: SetMpinActivity,
    private val viewModel: BiometricEnrollViewModel2
) : Function1<CheckLoginCredentialResponse, Unit> {

    override fun invoke(it: CheckLoginCredentialResponse) {
        if (it.status.code == "0") {
            val loginStatus = CommonUtils.getBiometricStatusKey(activity)
            CommonUtils.hasError = false
            CommonUtils.isLoggedIn = true
            (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = null
            val editable = Editable.Factory.getInstance().newEditable("")
            (activity.binding as SetMpinBinding).edtSetupMpin.text = editable
            (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()

            // Both numbers are read before saveLoginState runs, so the check below compares
            // against the login number as it was stored before this save.
            val biometricMsisdn = viewModel.sharedPref.preferences.getString("biometric_msisdn", "")
            val loginMsisdn = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
            val mPin = activity.msisdn

            viewModel.sharedPref.setString("g_mPin", mPin)
            CommonUtils.saveLoginState(it, viewModel.sharedPref)

            val isEnrolled = viewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false)
            // The comparison is case-sensitive. For example, a biometric number "" and a login
            // number "123" is a mismatch, while two missing keys give "" vs "" and no mismatch.
            val mismatch = !biometricMsisdn.equals(loginMsisdn, false)

            // Re-enrolment takes precedence over every navigation below, and this branch neither
            // starts nor finishes an activity itself.
            if (isEnrolled && mismatch) {
                viewModel.enrollBiometric(activity, activity.msisdn, credentialStatus)
            } else {
                // The flag is one-shot: it is cleared once read and has no effect on which screen
                // opens next.
                val continueWithMpin = viewModel.sharedPref.preferences.getBoolean("countinue_with_mpin", false)
                if (continueWithMpin) {
                    viewModel.sharedPref.setBoolean("countinue_with_mpin", false)
                }

                if (viewModel.shouldPromptBiometricEnroll(loginStatus)) {
                    val intent = Intent(activity, SetTouchIdLoginActivity::class.java)
                    intent.putExtra("pin", activity.msisdn)
                    intent.putExtra("credentialStatus", credentialStatus)
                    activity.startActivity(intent)
                    activity.finish()
                } else if (credentialStatus == "REG_MINI_WALLET") {
                    val doneIntent = Intent(activity, RegistrationDoneActivity::class.java)
                    doneIntent.putExtra("credentialStatus", credentialStatus)
                    activity.startActivity(doneIntent)
                    activity.finish()
                } else if (viewModel.sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0) {
                    val approvalIntent = LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL)
                    activity.startActivity(approvalIntent)
                    activity.finish()
                } else {
                    val mainIntent = LoginNavigation.intentFor(activity, LoginNavigation.MAIN)
                    activity.startActivity(mainIntent)
                    // finishAffinity also finishes the activities below this one in the task, so
                    // Back from the main screen does not return to the login screens.
                    activity.finishAffinity()
                }
            }
        } else {
            val errorMessage = CommonUtils.getErrorMessage(
                activity.applicationContext,
                it.status.code,
                it.status.value
            )
            CommonUtils.hasError = true
            (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = errorMessage
            val emptyText = Editable.Factory.getInstance().newEditable("")
            (activity.binding as SetMpinBinding).edtSetupMpin.text = emptyText
            (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
        }
    }
}
