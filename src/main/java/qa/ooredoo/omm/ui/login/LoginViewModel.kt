package qa.ooredoo.omm.ui.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.LoginRequestHandler
import app.util.CommonUtils

class LoginViewModel(val commonUseCase: ApiRequestHandler, val loginUseCase: LoginRequestHandler) : BaseViewModel()
{
    // What each holds, by who posts it: the resend answers (CommonResponse), the login answer
    // (CheckLoginCredentialResponse), the first-MPIN answer (CommonResponse), the guest login
    // answer, the last failed status code, and a code the screen was opened with.
    val loginResultLiveData by lazy { MutableLiveData<Any?>() }
    val timerLiveData by lazy { MutableLiveData<Any?>() }
    val loadingLiveData by lazy { MutableLiveData<Any?>() }
    val errorLiveData5 by lazy { MutableLiveData<Any?>() }
    val statusCodeLiveData by lazy { MutableLiveData<String?>() }
    val errorCodeLiveData by lazy { MutableLiveData<Any?>() }
    val enrollLiveData by lazy { MutableLiveData<Any?>() }

    /**
     * Pending login requests are cancelled along with the view model.
     */
    override fun onCleared()
    {
        super.onCleared()
        loginUseCase.cancelJobs()
    }

    /**
     * Returns an empty string when no name is stored, so callers never get null.
     */
    val customerName: String get() {return sharedPref.getString("customerName") ?: "" }

    /**
     * Country, ISD code, number, push token and language come from preferences. A missing value is
     * sent as an empty string, not rejected.
     */
    fun login(mPin: String?, activity: Activity, credential: String, credentialSts: String)
    {
        val enrollTouchIdStatus = CommonUtils.getBiometricStatusKey(activity)
        val loginCountry: String = sharedPref.preferences.getString("g_loginCountry", "")!!
        val isdCode: String = sharedPref.preferences.getString("g_loginIsdCode", "")!!
        val msisdn: String = sharedPref.preferences.getString("g_loginMsisdn", "")!!
        val fcmToken: String = sharedPref.preferences.getString("fcmToken", "")!!
        val lang = sharedPref.preferences.getString("selected_language", "")!!

        val requestHashMap: HashMap<String, Any> =
                LoginRequestHashMap.loginRequestHashMap(loginCountry, isdCode, msisdn, credential, false, mPin ?: "", "",
                                                        credentialSts, fcmToken, lang)

        val method = ApiRequestType.LOGIN
        // The credential, status and biometric key go in the config alongside the request map, so
        // the result handling gets the same values.
        val useCaseConfig = LoginRequestConfig(this, activity, credential, credentialSts, enrollTouchIdStatus)
        loginUseCase.executeRequest(requestHashMap, method, useCaseConfig)

    }

    /** Signs a number without a wallet in as a guest with the OTP that validateMsisdn sent it. */
    fun guestLogin(otp: String, activity: Activity)
    {
        val requestHashMap = LoginRequestHashMap.guestLoginRequestHashMap(
            sharedPref.preferences.getString("g_loginCountry", "")!!,
            sharedPref.preferences.getString("g_loginIsdCode", "")!!,
            sharedPref.preferences.getString("g_loginMsisdn", "")!!, otp)
        loginUseCase.executeRequest(requestHashMap, ApiRequestType.guestLoginRequest, LoginExecuteWithActivityHandler(this, activity))
    }

    /** Replaces a temporary MPIN (oldPIN) by the chosen one (newPIN), confirmed with the OTP. */
    fun changePinFirstTime(otp: String, activity: Activity)
    {
        val requestHashMap = CommonRequestHashMap.changePinRequestHashMap(
            sharedPref.preferences.getString("oldPIN", "")!!,
            sharedPref.preferences.getString("newPIN", "")!!, otp,
            sharedPref.preferences.getString("g_loginMsisdn", "")!!)
        loginUseCase.executeRequest(requestHashMap, ApiRequestType.CHANGEPINFIRSTTIME, QidCheckUseCaseSetup(this, activity))
    }

    /** The answer to the QID check made for a resend after two wrong MPINs. */
    fun handleLoginAutoResponse(response: Any?)
    {
        showProgressBar(false, true)
        if (response is CommonResponse) loginResultLiveData.value = response
    }
}
