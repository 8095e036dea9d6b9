/*
 * Runs as the onSuccess callback that MpinEnrollUseCaseBinder builds, using the activity, MPIN and
 * credential status captured when the request was made. It always hides the progress bar first,
 * then acts only on an EnrollResponse. For code "0", every preference write happens before any
 * activity is started.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

/**
 * Success callback of the enroll request in LoginSettingsViewModel.
 * On code "0" marks biometric as enrolled, stores the MSISDN and MPIN and opens
 * RegistrationDoneActivity, ValteTecApprovalActivity or MainActivity.
 * Code "10391" is posted to loginStateLiveData; other codes show the API error.
 */
class MpinEnrollSuccessHandler(
    private val activity:         Activity,
    private val mPin:             String,
    private val credentialStatus: String,
    private val viewModel:        LoginSettingsViewModel
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        viewModel.showProgressBar(false, false)
        // A result of any other type, including null, falls through with only the progress bar
        // hidden.
        if (result is EnrollResponse) {
            when {
                result.status.code == "0" -> {
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_FINGERPRINT_ENABLED)
                    viewModel.sharedPref.setBoolean("g_biometricEnrolled", true)
                    viewModel.sharedPref.setString(
                        "biometric_msisdn",
                        viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "")!!
                    )
                    viewModel.sharedPref.setString("g_mPin", mPin)
                    // Branches are tested in order, so REG_MINI_WALLET wins even when approvals
                    // are pending: pendingApprovalValteTec 2 with that status still opens
                    // RegistrationDoneActivity.
                    when {
                        credentialStatus == "REG_MINI_WALLET" -> {
                            activity.startActivity(
                                Intent(activity, RegistrationDoneActivity::class.java)
                                    .putExtra("credentialStatus", credentialStatus)
                            )
                            activity.finish()
                        }
                        // A missing key reads as 0, so only a stored positive count opens the
                        // approval screen.
                        viewModel.sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0 -> {
                            activity.startActivity(LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL))
                            activity.finish()
                        }
                        else -> {
                            activity.startActivity(LoginNavigation.intentFor(activity, LoginNavigation.MAIN))
                            // finishAffinity closes this activity and those below it in the task
                            // with the same affinity, unlike the plain finish in the other two
                            // branches.
                            activity.finishAffinity()
                        }
                    }
                }
                // Code 10391 skips the red error bar and hands the whole response to
                // loginStateLiveData observers.
                result.status.code == "10391" -> {
                    viewModel.loginStateLiveData.setValue(result)
                }
                else -> viewModel.handleApiError(
                    ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
