/*
 * Routes the answer to an MPIN login by its status code. Depending on the code it opens OTP entry,
 * QID entry or the login screen, shows an error on the MPIN field, triggers enrollTouchId(false),
 * or redirects to the login dashboard after a delay. It acts only while the activity is RESUMED,
 * so answers that arrive when the screen is paused or stopped are dropped. It reads and writes
 * shared preferences through loginViewModel.sharedPref and sets the global flags in CommonUtils.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.SetMpinBinding

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

class EnterMpinLoginResultHandler(private val activity: EnterMpinActivity, private val loginViewModel: LoginViewModel4, private val qid: String) : (CheckLoginCredentialResponse) -> Unit
{
    override fun invoke(it: CheckLoginCredentialResponse)
    {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED)
        {
            val countryISDCode: String = loginViewModel.sharedPref.preferences.getString("g_loginIsdCode", "") ?: ""
            // Every handled answer, successful or not, first disables the submit button.
            CommonUtils.setButtonEnabledState((activity.binding as SetMpinBinding).btnSubmitMpin, false)
            when (it.status.code)
            {
                "0" ->
                {
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_MTP_SUCCESS)
                    // On "0", success is logged, customerName is stored under g_mPin, and OTP
                    // entry opens with the last two arguments empty.
                    loginViewModel.sharedPref.setString("g_mPin", activity.customerName)
                    LoginNavigation.openEnterOtp(activity, activity.msisdn, countryISDCode, activity.customerName, activity.credentialStatus, "", "")
                }
                "332" ->
                {
                    // Stores customerName under "oldPIN", the key that
                    // LoginViewModel.changePinFirstTime later sends as the old PIN.
                    loginViewModel.sharedPref.setString("oldPIN", activity.customerName)
                    LoginNavigation.openEnterOtp(activity, activity.msisdn, countryISDCode, activity.customerName, activity.credentialStatus, "", "")
                }
                "1113" ->
                {
                    // When biometrics are not enrolled, this code does nothing beyond the disabled
                    // button.
                    val hasFingerprint: Boolean = loginViewModel.sharedPref.getBoolean("g_biometricEnrolled")
                    if (hasFingerprint)
                    {
                        loginViewModel.uiErrorLiveData.value = UiErrorModel(activity.getString(R.string.error_msg_touchid_mpin_changed), SnackbarType.RED_BAR)
                        loginViewModel.enrollTouchId(false)
                    }
                }
                "00003" ->
                {
                    loginViewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                    // The handler is on the main looper, so the redirect runs on the UI thread
                    // 5000 ms after the error is shown.
                    val handler: Handler = Handler(Looper.getMainLooper())
                    val runnable: Runnable = Runnable {activity.redirectToLoginDashboard()}
                    handler.postDelayed(runnable, 5000L)
                }
                "00004" ->
                {
                    // Opens QID entry in TWICEWRONG mode without finishing this screen.
                    val intent = Intent(activity, EnterQidActivity::class.java)
                    intent.putExtra("credentialStatus", "TWICEWRONG")
                    activity.startActivity(intent)
                }
                "00005" ->
                {
                    // In TWICEWRONG mode the screen closes and OTP entry opens with the stored
                    // login number, the qid and this code; otherwise the MPIN field shows the
                    // error.
                    if (activity.credentialStatus == "TWICEWRONG")
                    {
                        activity.finish()
                        val loginMsisdn = loginViewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!
                        val isdCode = loginViewModel.sharedPref.preferences.getString("g_loginIsdCode", "")!!
                        LoginNavigation.openEnterOtp(activity, loginMsisdn, isdCode, "", activity.credentialStatus, qid, it.status.code)
                    }
                    else
                    {
                        CommonUtils.hasError = true
                        CommonUtils.setButtonEnabledState((activity.binding as SetMpinBinding).btnSubmitMpin, false)
                        (activity.binding as SetMpinBinding).edtSetupMpin.text?.clear()
                        (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = CommonUtils.getErrorMessage(activity, it.status.code, it.status.value)
                        (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
                        CommonUtils.scheduleDelayedTask(activity)
                    }
                }
                "00007", "14002" ->
                {
                    // finish() only requests the close, so the activity can still start the OTP
                    // screen after it.
                    activity.finish()
                    val loginMsisdn = loginViewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!
                    val isdCode = loginViewModel.sharedPref.preferences.getString("g_loginIsdCode", "")!!
                    LoginNavigation.openEnterOtp(activity, loginMsisdn, isdCode, "", activity.credentialStatus, qid, it.status.code)
                }
                "10004" ->
                {
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_MTP_FAILED)
                    // When biometrics are enrolled and a retry is allowed, the red bar is shown
                    // and enrollTouchId(false) is called. Otherwise the error is reported under
                    // code "00003" instead of "10004", and the same 5-second dashboard redirect is
                    // used.
                    if (loginViewModel.sharedPref.getBoolean("g_biometricEnrolled") && activity.isRetryAllowed)
                    {
                        if (it.status.code == "10004")
                        {
                            loginViewModel.uiErrorLiveData.value = UiErrorModel(activity.getString(R.string.error_msg_touchid_mpin_changed), SnackbarType.RED_BAR)
                            loginViewModel.enrollTouchId(false)
                        }
                    }
                    else
                    {
                        loginViewModel.handleApiError(ApiErrorModel(it.status.value, "00003", SnackbarType.RED_BAR))
                        val handler: Handler = Handler(Looper.getMainLooper())
                        val runnable: Runnable = Runnable {activity.redirectToLoginDashboard()}
                        handler.postDelayed(runnable, 5000L)
                    }
                }
                "10155" ->
                {
                    (activity.viewModel as LoginViewModel4).resetState.value = true
                }
                "10426" ->
                {
                    // The global flag is set before the login screen is restarted and this screen
                    // is finished.
                    CommonUtils.invalidFlow10426 = true
                    val intent = Intent(activity, LoginActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
                else ->
                {
                    // Any unlisted code logs a failure, raises hasError, clears the typed MPIN and
                    // shows the message that getErrorMessage maps from the code and value.
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_MTP_FAILED)
                    CommonUtils.hasError = true
                    CommonUtils.setButtonEnabledState((activity.binding as SetMpinBinding).btnSubmitMpin, false)
                    (activity.binding as SetMpinBinding).edtSetupMpin.text?.clear()
                    (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = CommonUtils.getErrorMessage(activity, it.status.code, it.status.value)
                    (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
                    CommonUtils.scheduleDelayedTask(activity)
                }
            }
        }
    }
}
