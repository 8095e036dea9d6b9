/*
 * Handles the enrol response on the forgot-MPIN done screen. It hides the progress bar first,
 * whatever the outcome, and ignores any value that is not an EnrollResponse. A status code other
 * than "0" becomes an ApiErrorModel shown as a red bar, and the preferences are left as they were.
 * Code "0" clears the stored biometric and MPIN preferences and then publishes the response
 * through stateLiveData.
 */
package qa.ooredoo.omm.ui.forgotmpin

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse

class EnrollResponseHandler(private val owner: ForgotMpinDoneViewModel) :
    Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        owner.showProgressBar(false, false)
        if (response is EnrollResponse) {
            if (response.status.code != "0") {
                val errorModel = ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                owner.handleApiError(errorModel)
                return
            }
            // Reset the stored biometric and MPIN state after a successful enrolment reset
            owner.sharedPref.setBoolean("g_biometricEnrolled", false)
            owner.sharedPref.setBoolean("countinue_with_mpin", false)
            owner.sharedPref.setString("biometric_msisdn", "")
            owner.sharedPref.setString("g_mPin", "")
            owner.sharedPref.setString("oldPIN", "")
            owner.stateLiveData.value.value = response
        }
    }
}
