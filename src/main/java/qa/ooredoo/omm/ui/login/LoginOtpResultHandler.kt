/*
 * Handles the result of the login credential check and decides where the user goes next. Only a
 * CheckLoginCredentialResponse is acted on, and it is first published to timerLiveData. On status
 * "0" the handler either starts a biometric de-enrolment request for the previously enrolled
 * number and passes the follow-up to CheckLoginCredentialRequestBuilder, or saves the login state
 * and PIN and opens one of four screens. Status "332" only logs and saves the login state, and any
 * other code is published to statusCodeLiveData. LoginRequestConfig installs it as the onSuccess
 * callback, and it reads and writes shared preferences and the CommonUtils login flags.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

class LoginOtpResultHandler(
    private val viewModel: LoginViewModel,
    private val hostActivity: Activity,
    private val credential: String,
    private val credentialStatus: String,
    private val biometricError: String
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val viewModel = viewModel
        // The progress call comes before the type check, so it also runs for results that are not
        // a CheckLoginCredentialResponse.
        viewModel.showProgressBar(false, true)
        if (it is CheckLoginCredentialResponse) {
            val activity = hostActivity
            val credential = credential
            val credentialStatus = credentialStatus
            // loginFlag is set for every credential response, failures included, while isLoggedIn
            // below is set only on status "0".
            CommonUtils.loginFlag = true
            viewModel.timerLiveData.setValue(it)
            val response = it

            if (response.status.code == "0") {
                CommonUtils.isLoggedIn = true
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_OTP_SUCCESS)
                val existingMsisdn = viewModel.sharedPref.preferences.getString("biometric_msisdn", "")
                val loginMsisdn = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
                // Biometrics are enrolled for a number other than the one logging in
                if (viewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false) &&
                    !existingMsisdn.equals(loginMsisdn, false)) {
                    val biometricStatusKey = CommonUtils.getBiometricStatusKey(activity)
                    viewModel.showProgressBar(true, false)
                    // Builds the request for the previously enrolled number with false as its
                    // second argument; the !! throws if getString returns null.
                    val requestHashMap = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(existingMsisdn!!, false)
                    // This branch saves no state and opens no screen itself. The response,
                    // credential, status key and activity go to CheckLoginCredentialRequestBuilder
                    // for the follow-up.
                    viewModel.loginUseCase.executeRequest(
                        requestHashMap, ApiRequestType.ENROLLDEENROLLTOUCHID,
                        CheckLoginCredentialRequestBuilder(viewModel, response, credential, biometricStatusKey, activity, credentialStatus)
                    )
                } else {
                    // When a different number logged in last time, the stored isValtetecExist
                    // value is cleared and countinue_with_mpin is reset, so the previous number's
                    // choices are not carried over.
                    if (!viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "").equals(loginMsisdn, false)) {
                        viewModel.sharedPref.setString("isValtetecExist", "")
                        if (viewModel.sharedPref.preferences.getBoolean("countinue_with_mpin", false)) {
                            viewModel.sharedPref.setBoolean("countinue_with_mpin", false)
                        }
                    }
                    // Login state and the PIN under g_mPin are saved before any navigation.
                    CommonUtils.saveLoginState(response, viewModel.sharedPref)
                    viewModel.sharedPref.setString("g_mPin", credential)
                    // Branches are tried in order and the first match wins. For example, a
                    // biometric_success user who has not enrolled biometrics and has not chosen to
                    // continue with MPIN goes to SetTouchIdLoginActivity even when
                    // credentialStatus is REG_MINI_WALLET. The countinue_with_mpin read here sees
                    // the reset done above.
                    when {
                        biometricError == "biometric_success" &&
                                !viewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false) &&
                                !viewModel.sharedPref.preferences.getBoolean("countinue_with_mpin", false) -> {
                            activity.startActivity(Intent(activity, SetTouchIdLoginActivity::class.java).apply {
                                putExtra("pin", credential)
                                putExtra("credentialStatus", credentialStatus)
                            })
                            activity.finish()
                        }
                        credentialStatus == "REG_MINI_WALLET" -> {
                            activity.startActivity(Intent(activity, RegistrationDoneActivity::class.java).apply {
                                putExtra("credentialStatus", credentialStatus)
                            })
                            activity.finish()
                        }
                        // Any positive count of pending approvals opens the approval screen; zero
                        // or a missing value falls through to the main screen.
                        viewModel.sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0 -> {
                            activity.startActivity(LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL))
                            activity.finish()
                        }
                        else -> {
                            activity.startActivity(LoginNavigation.intentFor(activity, LoginNavigation.MAIN))
                            // finishAffinity also finishes the activities below this one in the
                            // task that share its affinity, while the other branches finish only
                            // this activity.
                            activity.finishAffinity()
                        }
                    }
                }
            } else {
                // Code 332 logs the success event and saves login state, but it does not set
                // isLoggedIn, navigate or publish the code.
                if (response.status.code == "332"){
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_OTP_SUCCESS)
                    CommonUtils.saveLoginState(response, viewModel.sharedPref)
                } else {
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_OTP_FAILED)
                    viewModel.statusCodeLiveData.setValue(response.status.code)
                }
            }
        }
    }
}
