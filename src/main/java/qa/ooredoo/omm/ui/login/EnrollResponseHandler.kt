/*
 * Success callback for the enrolment call: it hides the progress bar, and for an EnrollResponse
 * with status code "0" resets the stored biometric and mpin preferences to false or empty before
 * publishing the response through enrollResult; any other status code is shown as a red snackbar
 * error.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse

class EnrollResponseHandler(
    private val viewModel: LoginViewModel2,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.run {
            showProgressBar(false, false)
            // An argument that is not an EnrollResponse only hides the progress bar.
            if (it is EnrollResponse) {
                if (it.status.code == "0") {
                    sharedPref.setBoolean("g_biometricEnrolled", false)
                    sharedPref.setBoolean("countinue_with_mpin", false)
                    sharedPref.setString("biometric_msisdn", "")
                    sharedPref.setString("g_mPin", "")
                    sharedPref.setString("oldPIN", "")
                    enrollResult.value = it
                } else it.status.run {
                    // The status value becomes the error message and the status code becomes the
                    // error code.
                    handleApiError(
                        ApiErrorModel(
                            this.value,
                            this.code,
                            SnackbarType.RED_BAR,
                        ),
                    )
                }
            }
        }
    }
}
