/*
 * Handles the reply to an enrol request on LoginViewModel4. It always hides the progress bar and
 * ignores anything that is not an EnrollResponse. On status code "0" it clears the stored
 * biometric values, wipes the saved login details if asked to, and then posts the response to
 * credentialState.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class EnrollSuccessHandler(private val viewModel: LoginViewModel4,
      private val isClearUserDetails: Boolean) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)

        if (it is EnrollResponse) {
            // Any other code becomes a red-bar ApiErrorModel built from the status value and code,
            // and credentialState is left unchanged.
            if (it.status.code == "0") {
                viewModel.sharedPref.setBoolean("g_biometricEnrolled", false)
                viewModel.sharedPref.setBoolean("countinue_with_mpin", false)
                viewModel.sharedPref.setString("biometric_msisdn", "")

                // Only when isClearUserDetails is true are the login state, the stored numbers and
                // both saved pins reset as well.
                if (isClearUserDetails) {
                    CommonUtils.resetLoginState(viewModel.sharedPref)
                    viewModel.sharedPref.setString("g_loginMsisdn", "")
                    viewModel.sharedPref.setString("msisdnLastLoggedIn", "")
                    viewModel.sharedPref.setString("g_mPin", "")
                    viewModel.sharedPref.setString("oldPIN", "")
                }
                with(viewModel) {
                    credentialState.setValue(it)
                }
            }
            else
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
        }
    }
}
