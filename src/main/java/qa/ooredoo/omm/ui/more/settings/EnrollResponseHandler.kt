/*
 * Handles the result of the request that SettingsViewModel.enrollDeEnrollTouchId sends. Values
 * that are not an EnrollResponse are ignored. Otherwise the status is posted to enrollState. Code
 * "0" shows a green success bar and rewrites the biometric preferences according to flag. Code
 * "10391" passes the whole response to pinRequiredState, and any other code is shown as a red-bar
 * API error.
 */
package qa.ooredoo.omm.ui.more.settings

import android.app.Activity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

class EnrollResponseHandler(
    private val viewModel: SettingsViewModel,
    private val activity: Activity,
    private val flag: Boolean,
    private val deviceId: String
) :
    Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        if (it is EnrollResponse) {
            viewModel.enrollState.setValue(it.status)
            when (it.status.code) {
                "0" -> {
                    viewModel.uiErrorLiveData.setValue(
                        (UiErrorModel(
                            activity.getString(R.string.txt_success),
                            SnackbarType.GREEN_BAR
                        )
                                ))
                    if (flag) {
                        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_FINGERPRINT_ENABLED)
                        // Enrolling binds biometrics to the last logged-in number. The !! relies
                        // on getString returning the "" default when the key is absent.
                        viewModel.sharedPref.setString(
                            "biometric_msisdn", viewModel.sharedPref.preferences.getString(
                                "msisdnLastLoggedIn", "")!!
                        )
                        viewModel.sharedPref
                            .setBoolean("g_biometricEnrolled", true)
                        viewModel.sharedPref
                            .setBoolean("countinue_with_mpin", false)
                    } else {
                        // De-enrolling clears the stored number and the enrolled flag.
                        // countinue_with_mpin is set to false on both branches.
                        viewModel.sharedPref
                            .setString("biometric_msisdn", "")
                        viewModel.sharedPref
                            .setBoolean("g_biometricEnrolled", false)
                        viewModel.sharedPref
                            .setBoolean("countinue_with_mpin", false)
                        // After a successful de-enroll where a deviceId was given, a follow-up
                        // request is sent with enroll true and an empty deviceId.
                        if(deviceId.isNotEmpty()) {
                            viewModel.enrollDeEnrollTouchId(true, activity, "")
                        }
                    }
                }
                "10391" -> viewModel.pinRequiredState.setValue(it)
                else -> viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
