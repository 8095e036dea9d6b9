/*
 * Sends the ENROLLDEENROLLTOUCHID request for the stored biometric number, and decides whether the
 * biometric enrollment prompt should be shown. enrollBiometric builds the request from shared
 * preferences and hands it to loginUseCase together with a BiometricEnrollUseCaseSetup that is
 * bound to this view model, so the answer can be posted back into the LiveData fields below.
 * onCleared stops the jobs of both use cases when the view model is destroyed.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.LoginRequestHandler
import app.util.CommonUtils

class BiometricEnrollViewModel2(
        val commonUseCase: ApiRequestHandler,
        val loginUseCase: LoginRequestHandler

): BaseViewModel()
{

    /**
     * Each LiveData is created lazily on first access and holds Any?, so every observer must cast
     * what it receives.
     */
    val enrollResultLiveData by lazy { MutableLiveData<Any?>() }
    val enrollErrorLiveData by lazy { MutableLiveData<Any?>() }
    val enrollLoadingLiveData by lazy { MutableLiveData<Any?>() }

    val biometricStateLiveData by lazy { MutableLiveData<Any?>() }

    // The set-MPIN screen's events: the new MPIN was set (CommonResponse), a login answer
    // (CheckLoginCredentialResponse) and an OTP request's answer (CommonResponse).
    val eventEnrollSuccess by lazy { MutableLiveData<Any?>() }
    val eventEnrollFailure by lazy { MutableLiveData<Any?>() }
    val eventRequestOtp by lazy { MutableLiveData<Any?>() }

    override fun onCleared()
    {
        super.onCleared()

        // Ensure all use cases cancel their ongoing requests
        commonUseCase.cancelJobs()
        loginUseCase.cancelJobs()
    }

    fun enrollBiometric(activity: Activity, credential: String, credentialStatus: String)
    {
        // The status key is read before the request is sent and travels in the config, so the
        // answer is handled against the value current at send time.
        val enrollTouchIdStatus = CommonUtils.getBiometricStatusKey(activity)
        showProgressBar(true, false)

        // If no number was ever stored, the default empty string goes into the request.
        val biometricMsisdn = sharedPref.preferences.getString("biometric_msisdn", "")!!
        val requestHashMap = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(biometricMsisdn, false)
        val method = ApiRequestType.ENROLLDEENROLLTOUCHID
        val useCaseConfig = BiometricEnrollUseCaseSetup(this, credential, enrollTouchIdStatus, activity, credentialStatus)

        loginUseCase.executeRequest(requestHashMap, method, useCaseConfig)
    }

    // Helper method to determine if biometric enrollment should be offered
    fun shouldPromptBiometricEnroll(status: String): Boolean
    {
        // Returns true only when the status is exactly "biometric_success" and neither flag is
        // set; missing keys default to false, so with no stored flags "biometric_success" gives
        // true.
        return status == "biometric_success" && !sharedPref.preferences.getBoolean("g_biometricEnrolled", false) &&
                !sharedPref.preferences.getBoolean("countinue_with_mpin", false)
    }
}
