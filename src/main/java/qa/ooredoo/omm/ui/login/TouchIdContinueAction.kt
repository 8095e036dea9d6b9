/*
 * Runs when the user chooses to go on with the mPIN instead of touch ID on the setup screen. It
 * first reports the click through submitCredential. It then marks continue-with-mPIN, clears the
 * biometric flag and the stored biometric msisdn, and routes by the screen's credentialStatus.
 * REG_MINI_WALLET goes to RegistrationDoneActivity; other statuses go to the ValteTec approval
 * screen when the pending count is above zero, or else to the main screen with the task cleared.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity

class TouchIdContinueAction(private val activity: SetTouchIdLoginActivity) : () -> Unit {
    override fun invoke() {
        (activity.viewModel as LoginSettingsViewModel).submitCredential("click", "btn_touch_id_continue_mpin_click", activity.getScreenKey(""))
        activity.viewModel.sharedPref.setBoolean("countinue_with_mpin", true)
        activity.viewModel.sharedPref.setBoolean("g_biometricEnrolled", false)
        activity.viewModel.sharedPref.setString("biometric_msisdn", "")
        when (activity.credentialStatus) {
            "REG_MINI_WALLET" -> {
                val intent = Intent(activity, RegistrationDoneActivity::class.java)
                intent.putExtra("credentialStatus", activity.credentialStatus)
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                if (activity.viewModel.sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0) {
                    val intent = LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val intent = LoginNavigation.intentFor(activity, LoginNavigation.MAIN)
                    activity.startActivity(intent)
                    activity.finishAffinity()
                }
            }
        }
    }
}
