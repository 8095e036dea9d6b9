/*
 * Runnable that the login response handler posts on the main looper after a delay; when it runs,
 * it picks the next screen from the new-device flag and the stored id type.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity
import app.util.CommonUtils

/**
 * Sends the user back to [LoginActivity], or to [ForgotMpinNewActivity] on a new device
 * or when the login id type is a passport.
 */
class LoginRedirectTask(
    @JvmField val owner: LoginViewModel4,
    @JvmField val activity: Activity,
    @JvmField val mode: Int,
) : Runnable {
    override fun run() {
        // Mode 0 and every other value apply the same test and start the same screens.
        when (mode) {
            // LoginActivity is chosen only when the device is not new and g_loginIdType differs
            // from PASSPORT. Failing either condition leads to ForgotMpinNewActivity.
            0 -> if (!CommonUtils.isNewDevice && owner.sharedPref.getString("g_loginIdType") != "PASSPORT") {
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
                // finishAffinity also finishes the activities beneath this one in its task, so the
                // new LoginActivity is left on top.
                activity.finishAffinity()
            } else {
                // The current activity stays open on this route, so Back returns to it.
                activity.startActivity(
                    Intent(
                        activity,
                        ForgotMpinNewActivity::class.java
                    )
                )
            }

            else -> if (!CommonUtils.isNewDevice && owner.sharedPref.getString("g_loginIdType") != "PASSPORT") {
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
                activity.finishAffinity()
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        ForgotMpinNewActivity::class.java
                    )
                )
            }
        }
    }
}
