package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import app.util.CommonUtils

/**
 * Success callback of the enroll request in LoginViewModel.
 * On code "0" clears the stored biometric and MPIN data, resets login state and opens MainActivity;
 * otherwise shows the API error.
 */
class BiometricEnrollSuccessHandler(
    private val viewModel: LoginViewModel,
    private val activity:  Activity
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // The bar is hidden before the type check, so it goes away even when the result is not an
        // EnrollResponse.
        viewModel.showProgressBar(false, false)
        if (result is EnrollResponse) {
            when {
                result.status.code == "0" -> {
                    // On code "0" these four keys are reset, so no biometric MSISDN or MPIN stays
                    // stored.
                    viewModel.sharedPref.setBoolean("g_biometricEnrolled", false)
                    viewModel.sharedPref.setBoolean("countinue_with_mpin", false)
                    viewModel.sharedPref.setString("biometric_msisdn", "")
                    viewModel.sharedPref.setString("g_mPin", "")
                    CommonUtils.resetLoginState(viewModel.sharedPref)
                    activity.startActivity(LoginNavigation.intentFor(activity, LoginNavigation.MAIN))
                    // finishAffinity also closes the activities below this one in the task, so
                    // Back cannot return to the login flow.
                    activity.finishAffinity()
                }
                else -> viewModel.handleApiError(
                    ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
