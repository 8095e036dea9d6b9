package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

/**
 * Handles the EnrollResponse from the use case.
 * On success code "0":
 *   - If enrolling: emits enrollSuccessState, logs analytics, stores msisdn, sets biometricEnrolled=true
 *   - If de-enrolling: clears msisdn, sets biometricEnrolled=false and, with a device id, enrolls again
 * On code "10391": emits the response to enrollErrorResponseState
 * On other errors: emits enrollErrorState with the status
 */
class EnrollResponseHandler(
    private val viewModel: EnrollBiometricViewModel,
    // true = enrolling, false = de-enrolling
    private val isEnrolling: Boolean,
    private val deviceId: String,
    private val otp: String
) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // Results of any other type are ignored, and the progress bar is left as it is.
        if (result is EnrollResponse) {
            viewModel.showProgressBar(false, false)
            if (result.status.code == "0") {
                if (isEnrolling) {
                    // Successfully enrolled
                    viewModel.enrollSuccessState.value.setValue(result.status)
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_FINGERPRINT_ENABLED)
                    viewModel.sharedPref.setString(
                        "biometric_msisdn",
                        viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "")!!
                    )
                    viewModel.sharedPref.setBoolean("g_biometricEnrolled", true)
                    // Both enroll and de-enroll clear countinue_with_mpin. The key spelling must
                    // match every reader.
                    viewModel.sharedPref.setBoolean("countinue_with_mpin", false)

                } else {
                    viewModel.sharedPref.setString("biometric_msisdn", "")
                    viewModel.sharedPref.setBoolean("g_biometricEnrolled", false)
                    viewModel.sharedPref.setBoolean("countinue_with_mpin", false)
                    // After a de-enroll with a non-empty deviceId, a follow-up enroll is sent with
                    // an empty deviceId and the same OTP. That call uses isEnroll=true, so its
                    // response takes the enrolling branch and cannot come back here.
                    if (deviceId.isNotEmpty()) {
                        viewModel.enrollDeEnroll("", otp, true)
                    }
                }

            } else if (result.status.code == "10391") {
                // Code "10391" receives the whole response, not just its status.
                viewModel.enrollErrorResponseState.value.setValue(result)
            } else {
                // Generic enroll error
                viewModel.enrollErrorState.value.setValue(result.status)
            }
        }
    }
}
