/*
 * Reacts to an enroll response without reading it. It always turns off retries, and only when
 * biometrics is flagged as enabled does it clear that flag, open LoginActivity and close this
 * screen.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse

class EnterMpinEnrollResultAction(
    private val activity: EnterMpinActivity
) : (EnrollResponse) -> Unit {
    override fun invoke(response: EnrollResponse) {
        activity.isRetryAllowed = false
        if (activity.isBiometricEnabled) {
            activity.isBiometricEnabled = false
            activity.startActivity(
                Intent(
                    activity,
                    LoginActivity::class.java
                )
            )
            activity.finish()
        }
    }
}
