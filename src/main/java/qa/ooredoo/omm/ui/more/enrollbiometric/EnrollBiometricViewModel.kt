package qa.ooredoo.omm.ui.more.enrollbiometric

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.network.ApiRequestType
import app.response.ResponseUtils
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.SettingsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.navigation.Screens
import app.usecase.SettingsUseCase
import app.util.OtpType

/**
 * ViewModel for the BioMetric Enroll/De-Enroll screen.
 * Exposes lazily created LiveData states, among them:
 * - commonResponseLiveData: generate-OTP response relay
 * - enrollSuccessState / enrollErrorState / enrollErrorResponseState: enrollment outcomes
 * - loadingState: set when an OTP is requested
 */
class EnrollBiometricViewModel(
    val settingsUseCase: SettingsUseCase,
    val application: Application
) : BaseViewModel() {

    /**
     * Each state is lazy, so its LiveData is created only on the first access of value.
     */
    val primaryState = lazy(LiveDataFactory.liveDataSupplier7)
    // Generate-OTP response relay
    val commonResponseLiveData = lazy(LiveDataFactory.liveDataSupplier5)
    val secondaryState = lazy(LiveDataFactory.liveDataSupplier0)
    val tertiaryState = lazy(LiveDataFactory.liveDataSupplier1)
    val quaternaryState = lazy(LiveDataFactory.liveDataSupplier6)
    // Set to true when an OTP is requested
    val loadingState = lazy(LiveDataFactory.liveDataSupplier8)
    // Enroll success (status code "0")
    val enrollSuccessState = lazy(LiveDataFactory.liveDataSupplier4)
    // Enroll error (non-"0", non-"10391" status)
    val enrollErrorState = lazy(LiveDataFactory.liveDataSupplier3)
    // Enroll response with status code "10391"
    val enrollErrorResponseState = lazy(LiveDataFactory.liveDataSupplier2)

    override fun onCleared() {
        super.onCleared()
        // Pending use-case jobs are cancelled so no callback reaches this ViewModel after it is
        // cleared.
        settingsUseCase.cancelJobs()
    }

    /**
     * Calls the EnrollDeEnroll API to enroll or de-enroll a device.
     * @param deviceId the device identifier
     * @param otp the one-time password
     * @param isEnroll true = enroll, false = de-enroll
     */
    fun enrollDeEnroll(deviceId: String = "", otp: String = "", isEnroll: Boolean) {
        // Enroll and de-enroll both send the last logged-in msisdn. If none is stored, an empty
        // string is sent.
        val msisdn = sharedPref.preferences.getString("msisdnLastLoggedIn", "")!!
        val requestBody = SettingsRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(
            msisdn, isEnroll, deviceId, otp = otp
        )
        // The configurer gets the same flag, device id and OTP, so the response handler can pick
        // the enroll or de-enroll branch.
        settingsUseCase.executeRequest(
            requestBody, ApiRequestType.ENROLLDEENROLLTOUCHID,
            EnrollRequestConfigurer(this, isEnroll, deviceId, otp)
        )
    }

    /** Navigates after successful enrollment - checks pending valtetec or goes to Dashboard */
    fun navigateAfterEnroll(activity: FragmentActivity) {
        // A missing key counts as 0 and leads to the dashboard. Any positive count opens the
        // valtetec approval screen instead.
        if (sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0) {
            activity.startActivity(Screens.intent(activity, Screens.VALTETEC_APPROVAL))
            activity.finish()
        } else {
            // Only the valtetec path calls finish here.
            ResponseUtils.launchActivity(activity, MainActivity::class.java)
        }
    }

    /** Requests an OTP with type ENROLL_BIO to enroll biometric authentication */
    fun requestEnrollOtp() {
        // Loading is marked before the request starts. The success handler hides the progress bar
        // again.
        loadingState.value.setValue(true)
        showProgressBar(true, false)
        val requestBody = SettingsRequestHashMap.generateOtpRequestHashMap(
            OtpType.OTP_TYPE_ENROLL_BIO.value
        )
        settingsUseCase.executeRequest(
            requestBody, ApiRequestType.GENERATEOTP,
            GenerateOtpCallbackBuilder(this)
        )
    }

    /** Sends the screen's analytics event with the given language. */
    fun trackEventBisys(action: String, id: String, language: String, screenName: String) =
        settingsUseCase.sendEvent(action, id, language, screenName)

    /** Switches to MPIN and clears the biometric enrollment preferences */
    fun resetBiometricPreferences() {
        // This reverses a successful enroll: the MPIN flag is set to true, enrollment to false,
        // and the stored msisdn is cleared.
        sharedPref.setBoolean("countinue_with_mpin", true)
        sharedPref.setBoolean("g_biometricEnrolled", false)
        sharedPref.setString("biometric_msisdn", "")
    }
}
