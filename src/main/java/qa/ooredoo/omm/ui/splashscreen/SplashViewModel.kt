/*
 * Splash-screen view model that starts the app-version request and, for a biometric user with
 * temporary credentials, de-enrolls biometry before sending them to code verification. Both
 * requests go through the injected use cases, and their jobs are cancelled in onCleared. Results
 * arrive through callbacks: the version answer through ViewModelExecuteConfigurer, and the enroll
 * answer through the inline block in enrollBiometric.
 */
package qa.ooredoo.omm.ui.splashscreen

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.preferences.EncryptedPrefs
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.login.VerificationCodeActivity
import app.usecase.ApiRequestHandler
import app.usecase.LoginRequestHandler
import kotlin.lazy

class SplashViewModel(val commonUseCase: ApiRequestHandler, val loginUseCase: LoginRequestHandler): BaseViewModel(){
    /**
     * Created on first access, so the observer and the version handler share one MutableLiveData.
     * The cast relies on the factory returning a MutableLiveData.
     */
    val lazyLiveData by lazy { LiveDataFactory.loadingFactory() as MutableLiveData<Any> }
    val isLoading :MutableLiveData<Boolean> = MutableLiveData(false)

    /** The preferences under the name the app-version handler reads them by. */
    val prefs: EncryptedPrefs get() = sharedPref
    /** The common use case under the name the update screen's return (ViewActionDispatcher 15) asks the ekycEnabled value through. */
    val repository: ApiRequestHandler get() = commonUseCase

    override fun onCleared() {
        super.onCleared()
        // Stops requests still in flight so their callbacks don't run against a cleared view
        // model.
        commonUseCase.cancelJobs()
    }


    /**
     * Asks the backend for the app version; ViewModelExecuteConfigurer hands the answer to
     * AppVersionResponseHandler, which stores its flags and posts it to lazyLiveData.
     */
    fun getAppVersion() {
        commonUseCase.execute(CommonRequestHashMap.getAppVersionRequestHashMap(), ApiRequestType.GETAPPVERSION, ViewModelExecuteConfigurer(this))
    }

    //-------------------------------------------------------------------
    // Get de-enroll biometry response
    //-------------------------------------------------------------------
    fun enrollBiometric(activity: Activity, isdCode: String, msisdn: String) {
        showProgressBar(true, false)
        // Reads the number biometry was enrolled under, not the msisdn being logged in. The
        // non-null assertion throws if the stored value comes back null.
        val biometricMsisdn = sharedPref.getString("biometric_msisdn", "")!!
        // The request is built for the biometric-enrolled number, which may differ from msisdn.
        val getGeneratedKey = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(
            biometricMsisdn, false)

        loginUseCase.execute(getGeneratedKey, ApiRequestType.ENROLLDEENROLLTOUCHID) {
            onSuccess = {
                showProgressBar(false, false)
                if (it is EnrollResponse) {
                    // On code "0", every biometric and PIN preference is reset before the
                    // TEMP-credential verification flow starts, so a later read of
                    // g_biometricEnrolled sees false.
                    if (it.status.code == "0") {
                        sharedPref.setBoolean("g_biometricEnrolled", false)
                        sharedPref.setBoolean("countinue_with_mpin", false)
                        sharedPref.setString("biometric_msisdn", "")
                        sharedPref.setString("g_mPin", "")
                        sharedPref.setString("oldPIN", "")

                        val signupIntent = Intent(activity, VerificationCodeActivity::class.java)
                        signupIntent.putExtra("msisdn", msisdn)
                        signupIntent.putExtra("credentialStatus", "TEMP")
                        signupIntent.putExtra("isdCode", isdCode)
                        activity.startActivity(signupIntent)
                        // Finishing takes the splash screen off the back stack.
                        activity.finish()

                    } else {
                        // Any other status shows the server's message as a red snackbar, and the
                        // user stays on the splash screen.
                        handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                    }
                }
            }
            onError = HideLoadingOnErrorHandler(this@SplashViewModel)
            onCancel = CancelHandler.cancelHandler0
        }
    }
}
