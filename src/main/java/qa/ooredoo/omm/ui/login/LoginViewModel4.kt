/*
 * Drives the login screens: it builds request maps from stored preferences and user input and
 * hands them to loginUseCase with a result handler bound to this view model. A credential login is
 * checked first, while a biometric login goes straight to the login request. It also prepares the
 * shared AppState for a reset-MPIN flow. The MutableLiveData fields carry state between screens
 * and handlers, and loginUseCase's work ends when the view model is cleared.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.usecase.ApiRequestHandler
import app.usecase.LoginRequestHandler
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import qa.ooredoo.omm.ui.ekyc.PaymentMode
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils

class LoginViewModel4(
    val commonUseCase: ApiRequestHandler,
    val loginUseCase: LoginRequestHandler
) : BaseViewModel() {

    /**
     * Each state holder built with lazy is created on first access; isLoading is created at once,
     * starting at false.
     */
    val credentialState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val loginState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val enrollState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val isLoading = MutableLiveData(false)
    val resetState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val otpState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val oldPinState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val pinResetStatus: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val errorState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    override fun onCleared() {
        super.onCleared()
        // Cancels work started through loginUseCase when this view model is cleared, after the
        // base class has done its own cleanup.
        loginUseCase.cancelJobs()
    }

    fun login(
        activity: Activity,
        mPin: String,
        credentialStatus: String,
        mobNo: String,
        isTouchId: Boolean
    ) {
        // With biometrics, mPin is sent as the credential with an empty OTP and QID, and mobNo is
        // unused because performLogin reads the msisdn from preferences; otherwise mobNo and mPin
        // go through a credential check first.
        if (isTouchId) {
            performLogin("", activity, mPin, "", credentialStatus, isTouchId)
        } else {
            checkCredential(mobNo, mPin)
        }
    }

    fun checkCredential(msisdn: String, mPin: String) {
        showProgressBar(true, true)
        // The !! makes this throw if the login country, ISD code or language has not yet been
        // stored in preferences.
        val loginCountry = sharedPref.getString("g_loginCountry")!!
        val loginIsdCode = sharedPref.getString("g_loginIsdCode")!!
        val language = sharedPref.getString("selected_language")!!
        // Both biometric flags are fixed to false, because this path serves only MPIN entry.
        val checkCredentialRequestHashMap = LoginRequestHashMap.checkLoginCredentialRequestHashMap(
            loginCountry,
            loginIsdCode,
            msisdn,
            mPin,
            isLoginViaTouchId = false,
            isTouchIdEnrolled = false,
            language = language
        )

        loginUseCase.executeRequest(
            checkCredentialRequestHashMap,
            ApiRequestType.CHECKCREDENTIAL,
            LoginExecuteHandler(this)
        )
    }

    /** The screen's view event, for analytics. */
    fun callAnalyticApi(screenName: String) {
        loginUseCase.trackEvent("view", screenName, getSelectedLanguage(), "")
    }

    fun enrollTouchId(isEnroll: Boolean) {
        showProgressBar(true, false)
        // Throws if no biometric msisdn is stored.
        val mobileNo = sharedPref.getString("biometric_msisdn")!!
        // Both callers switch biometric login off; isEnroll only tells LoginUseCaseBinder whether the
        // stored login details are cleared as well (the reset sheet) or kept (a changed MPIN).
        val enrollDeEnrollTouchIdRequestHashMap =
            LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(
                mobileNo,
                isEnrollDeEnrollTouchId = false
            )
        loginUseCase.executeRequest(
            enrollDeEnrollTouchIdRequestHashMap,
            ApiRequestType.ENROLLDEENROLLTOUCHID,
            LoginUseCaseBinder(this, isEnroll)
        )
    }

    fun performLogin(
        otp: String,
        activity: Activity,
        credential: String,
        qid: String,
        credentialStatus: String,
        isFingerPrint: Boolean //BioMetric
    ) {
        // The biometric status key is read from the activity before the request, and handed to
        // CredentialLoginExecutor together with the inputs it needs to handle the response.
        val bioMetricState = CommonUtils.getBiometricStatusKey(activity)
        showProgressBar(true, true)
        val loginCountry = sharedPref.getString("g_loginCountry")!!
        val loginIsdCode = sharedPref.getString("g_loginIsdCode")!!
        // The msisdn comes from the stored login msisdn rather than from a parameter, and a
        // missing value or FCM token throws.
        val loginMsisdn = sharedPref.getString("g_loginMsisdn")!!
        val tokenID = sharedPref.getString("fcmToken")!!
        val language = sharedPref.getString("selected_language")!!
        val loginRequestHashMap = LoginRequestHashMap.loginRequestHashMap(
            loginCountry,
            loginIsdCode,
            loginMsisdn,
            credential,
            isFingerPrint,
            otp,
            qid,
            credentialStatus,
            tokenID,
            language
        )
        loginUseCase.executeRequest(
            loginRequestHashMap,
            ApiRequestType.LOGIN,
            CredentialLoginExecutor(
                this, isFingerPrint, credential, bioMetricState, activity, credentialStatus, qid
            )
        )
    }


    fun prepareResetMpin(isResetWalletFlow: Boolean) {
        // AppState is reset first, so nothing from an earlier eKYC flow carries into the fields
        // set below.
        AppState.reset()
        AppState.ekycUiData.apply {
            flowType = EkycFlowType.RESET_MPIN
            mobNo = sharedPref.getString("g_loginMsisdn") ?: ""
            attempts = 2
            qid = ""
            this.isResetFlow = isResetWalletFlow
            // pinResetStatus must hold null or a PaymentMode: null falls back to PaymentMode.NONE,
            // and any other type makes the cast throw.
            paymentMode = (pinResetStatus.value as PaymentMode?) ?: PaymentMode.NONE
            ekycCustomer =
                sharedPref.getBoolean("ekycCustomer")
            // The stored ID type maps "QID" to 2 and "PASSPORT" to 7; any other value, including a
            // missing key, gives 0.
            idType = when (sharedPref.getString("g_loginIdType")) {
                "QID" -> 2
                "PASSPORT" -> 7
                else -> 0
            }
            walletType = sharedPref.getString("walletType") ?: ""
        }
    }
}
