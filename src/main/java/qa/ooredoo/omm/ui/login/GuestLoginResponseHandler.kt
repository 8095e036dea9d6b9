/*
 * Handles a guest login result: it hides progress, publishes any GuestLoginResponse to
 * errorLiveData5, and on code "0" marks a guest, logged-in session. If a biometric enrollment flag
 * is stored, it sends an enroll/de-enroll touch-ID request with false for the saved biometric
 * MSISDN, handled by BiometricEnrollBinder; otherwise it resets the login state. Both paths store
 * voucherSubscriptionRequired.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GuestLoginResponse
import app.util.CommonUtils

class GuestLoginResponseHandler(
    private val viewModel: LoginViewModel,
    private val activity: Activity
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, true)
        if (it is GuestLoginResponse) {
            // The response is published before the status check, so observers see failed responses
            // too.
            viewModel.errorLiveData5.setValue(it)
            val response = it
            if (response.status.code == "0") {
                CommonUtils.isGuestLogin = true
                viewModel.sharedPref.setBoolean("isLoggedInSession", true)
                viewModel.sharedPref.setString("isValtetecExist", "")
                val isBiometricEnrolled = viewModel.sharedPref
                    .preferences
                    .getBoolean("g_biometricEnrolled", false)
                if (isBiometricEnrolled) {
                    val biometricMsisdn = viewModel.sharedPref
                        .preferences
                        .getString("biometric_msisdn", "")
                    viewModel.showProgressBar(true, false)
                    // The !! throws only if the stored biometric MSISDN is null; an absent key
                    // gives the empty default.
                    val map = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(biometricMsisdn!!, false)
                    viewModel.loginUseCase.execute(
                        map,
                        ApiRequestType.ENROLLDEENROLLTOUCHID,
                        BiometricEnrollBinder(viewModel, activity)
                    )
                    // A null voucherSubscriptionRequired is stored as false.
                    viewModel.sharedPref.setBoolean(
                        "voucherSubscriptionRequired",
                        response.voucherSubscriptionRequired ?: false
                    )
                } else {
                    CommonUtils.resetLoginState(viewModel.sharedPref)
                    viewModel.sharedPref.setBoolean(
                        "voucherSubscriptionRequired",
                        response.voucherSubscriptionRequired ?: false
                    )
                }
            }
        }
    }
}
