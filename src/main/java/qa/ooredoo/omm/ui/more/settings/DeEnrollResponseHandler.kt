/*
 * Handles the response to a biometric de-enroll request sent from SettingsActivity, branching on
 * the status code. Code "0" opens EnrollBiometricActivity with an empty string and false. Code
 * "10426" calls restoreLastSwitch and goes back to MainActivity. Any other code calls
 * restoreLastSwitch and shows the status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.more.settings

import android.content.Intent
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricActivity
import app.util.CommonUtils

class DeEnrollResponseHandler(
    private val activity: SettingsActivity,
    private val viewModel: SettingsViewModel
) :
    Function1<CommonResponse, Unit> {

    override fun invoke(it: CommonResponse) {
        when (it.status.code) {
            "0" -> {
                EnrollBiometricActivity.startActivity(
                    activity,
                    "",
                    false
                )
            }
            "10426" -> {
                activity.restoreLastSwitch()
                // Session expired: restart from the dashboard
                CommonUtils.shouldRestart = true
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // finishAffinity also finishes the activities below this one that share its
                // affinity, so MainActivity starts without the old stack behind it.
                activity.finishAffinity()
            }
            else -> {
                activity.restoreLastSwitch()
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
