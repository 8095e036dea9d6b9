/*
 * Handles the result of a biometric enroll call. On success code "0" it clears the stored
 * biometric MSISDN and chains an enroll/de-enroll touch-ID request for the last logged-in MSISDN,
 * whose result goes to MpinEnrollUseCaseBinder. Any other code surfaces as a red snackbar error.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse

class BiometricEnrollLoginHandler(
    private val activity: Activity,
    private val mPin: String,
    private val credentialStatus: String,
    private val viewModel: LoginSettingsViewModel
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        // Results of any other type are ignored once the progress bar is hidden.
        if (it is EnrollResponse) {
            val response = it
            if (response.status.code == "0") {
                viewModel.sharedPref.setString("biometric_msisdn", "")
                viewModel.showProgressBar(true, false)
                val lastLoggedInMsisdn = viewModel.sharedPref.getString("msisdnLastLoggedIn")
                // The !! throws if no last logged-in MSISDN was saved; this passes true where
                // GuestLoginResponseHandler passes false.
                val map = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(lastLoggedInMsisdn!!, true)
                viewModel.loginUseCase.execute(
                    map,
                    ApiRequestType.ENROLLDEENROLLTOUCHID,
                    MpinEnrollUseCaseBinder(activity, mPin, credentialStatus, viewModel)
                )
            } else {
                viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
