/*
 * Handles the response to a touch-ID enroll request from the touch-ID settings screen. Code "0"
 * opens biometric enrollment with the activity's credential status, "10426" sets the forced logout
 * flag and restarts login, and any other code becomes a red snackbar error.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.util.CommonUtils

class TouchIdEnrollResponseHandler(
    private val activity: SetTouchIdLoginActivity,
    private val viewModel: LoginSettingsViewModel
) : Function1<CommonResponse, Unit> {
    override fun invoke(response: CommonResponse) {
        val code = response.status.code
        when (code) {
            "0" -> {
                LoginNavigation.openEnrollBiometric(activity, activity.credentialStatus, true)
            }
            "10426" -> {
                CommonUtils.isForcedLogout = true
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                // Finishing removes this screen, so back does not return to it after login
                // restarts.
                activity.finish()
            }
            else -> {
                viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
