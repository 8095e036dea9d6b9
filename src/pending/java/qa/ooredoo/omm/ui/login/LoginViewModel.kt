package qa.ooredoo.omm.ui.login

import android.app.Activity
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.LoginResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.LoginRequestHandler
import app.util.CommonUtils

class LoginViewModel(private val commonUseCase: ApiRequestHandler, private val loginUseCase: LoginRequestHandler) : BaseViewModel()
{
    val loginResultLiveData by lazy {super.createLiveData<LoginResponse>()}
    val errorLiveData by lazy {super.createLiveData<UiErrorModel>() }

    val loadingLiveData by lazy {super.createLiveData<Boolean>()}
    val otpSentLiveData by lazy {super.createLiveData<CommonResponse>()}
    val statusCodeLiveData by lazy {super.createLiveData<String>()}
    val timerLiveData by lazy {super.createLiveData<Int>()}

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

        val requestHashMap: HashMap<String, Any?> =
                LoginRequestHashMap.loginRequestHashMap(loginCountry, isdCode, msisdn, credential, false, mPin, "",
                                                        credentialSts, fcmToken, lang)

        val method = ApiRequestType.LOGIN
        // The credential, status and biometric key go in the config alongside the request map, so
        // the result handling gets the same values.
        val useCaseConfig = LoginRequestConfig(this, activity, credential, credentialSts, enrollTouchIdStatus)
        loginUseCase.executeRequest(requestHashMap, method, useCaseConfig)

    }
}
