/*
 * Turns the status code of a CheckLoginCredentialResponse into the user's next screen. It is used
 * as a one-argument callback that hides the progress bar first and does nothing else for any other
 * response type. On success it sets the login flags in CommonUtils and stores the credential
 * before starting a screen. On failure codes it does one of three things: posts a
 * LoginRedirectTask on the main looper after five seconds, opens the OTP flow through
 * LoginNavigation, or turns off biometric enrolment through the view model.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

/**
 * The constructor values are captured once. isLoginViaTouchId and biometricError shape the success
 * route. credentialStatus gates the 00005 route. qid is only forwarded to the OTP screen.
 */
class CheckLoginResponseHandler(
    private val viewModel: LoginViewModel4,
    private val isLoginViaTouchId: Boolean,
    private val credential: String,
    private val biometricError: String,
    private val activity: Activity,
    private val credentialStatus: String,
    private val qid: String
) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        // This runs before the type check, so the bar is cleared even when the argument is null or
        // of another type.
        viewModel.showProgressBar(false, true)
        if (response is CheckLoginCredentialResponse) {
            // Every response of the right type is published to oldPinState before any branching,
            // whatever its code.
            viewModel.oldPinState.setValue(response)
            if (response.status.code == "0") {
                CommonUtils.isLoggedIn = true
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_MTP_SUCCESS)
                if (isLoginViaTouchId) {
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_FINGERPRINT_SUCCESS)
                }
                // The login state is saved from the response before any navigation starts.
                CommonUtils.saveLoginState(response, viewModel.sharedPref)
                CommonUtils.hasError = false
                CommonUtils.isLoggedIn = true
                viewModel.sharedPref.setString("g_mPin", credential)
                // The enrol prompt appears only when biometricError equals biometric_success and
                // neither g_biometricEnrolled nor countinue_with_mpin is stored as true. Every
                // other success case reaches the same pending-approval test as the else-if below.
                if (biometricError == "biometric_success") {
                    if (!viewModel.sharedPref.preferences.getBoolean(
                            "g_biometricEnrolled",
                            false
                        ) && !viewModel.sharedPref.preferences.getBoolean(
                            "countinue_with_mpin",
                            false
                        )
                    ) {
                        val intent = Intent(activity, SetTouchIdLoginActivity::class.java)
                        intent.putExtra("pin", credential)
                        // The extra is always TWICEWRONG here, whatever value the credentialStatus
                        // field holds.
                        intent.putExtra("credentialStatus", "TWICEWRONG")
                        activity.startActivity(intent)
                        activity.finish()
                    } else if (viewModel.sharedPref.preferences.getInt(
                            "pendingApprovalValteTec",
                            0
                        ) > 0
                    ) {
                        // A pendingApprovalValteTec count of 1 or more opens the approval screen
                        // and finishes only this activity. A count of 0, or a missing key, falls
                        // through to MAIN.
                        val intent = LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        activity.startActivity(LoginNavigation.intentFor(activity, LoginNavigation.MAIN))
                        // finishAffinity also finishes the activities beneath this one in its
                        // task, so Back cannot return to the login screens from MAIN.
                        activity.finishAffinity()
                    }
                } else if (viewModel.sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0) {
                    val intent = LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.startActivity(LoginNavigation.intentFor(activity, LoginNavigation.MAIN))
                    activity.finishAffinity()
                }
            } else if (response.status.code == "00003") {
                // For code 00003 the server message is shown as a red bar, and LoginRedirectTask
                // with mode 0 runs five seconds later.
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
                // The handler is bound to the main looper, so the delayed task starts activities
                // on the main thread.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(LoginRedirectTask(viewModel, activity, 0), 5000L)
            } else if (response.status.code == "00004") {
                // Code 00004 opens EnterQidActivity with TWICEWRONG and leaves this activity in
                // place.
                val intent = Intent(activity, EnterQidActivity::class.java)
                intent.putExtra("credentialStatus", "TWICEWRONG")
                activity.startActivity(intent)
            } else if (response.status.code == "10004") {
                // Code 10004 is logged as a failure. If biometrics are enrolled and this attempt
                // came through touch ID, enrolment is switched off with the touch ID message, and
                // no redirect is posted.
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_MTP_FAILED)
                if (viewModel.sharedPref.getBoolean("g_biometricEnrolled") && isLoginViaTouchId) {
                    if (response.status.code == "10004") {
                        viewModel.uiErrorLiveData.setValue(
                            UiErrorModel(
                                activity.getString(R.string.error_msg_touchid_mpin_changed),
                                SnackbarType.RED_BAR
                            )
                        )
                        viewModel.enrollTouchId(false)
                    }
                } else {
                    // The error is reported with code 00003 instead of the received 10004, and the
                    // delayed redirect uses mode 1.
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            "00003",
                            SnackbarType.RED_BAR
                        )
                    )
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(LoginRedirectTask(viewModel, activity, 1), 5000L)
                }
            } else if (response.status.code == "00005" && credentialStatus == "TWICEWRONG") {
                // Code 00005 reaches OTP only when this handler was built with TWICEWRONG. With
                // any other status it falls to the next branch as a generic failure. The activity
                // is finished before the OTP screen is opened.
                activity.finish()
                // A missing msisdn or ISD code key reads as an empty string.
                val msisdn = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!
                val isdcode = viewModel.sharedPref.preferences.getString("g_loginIsdCode", "")!!
                val status = response.status
                // The OTP screen gets an empty string as its fourth argument, plus the handler's
                // credentialStatus, its qid and the received status code.
                LoginNavigation.openEnterOtp(activity, msisdn, isdcode, "", credentialStatus, qid, status.code)
            } else if (response.status.code != "00007" && response.status.code != "14002") {
                // Every code except 00007 and 14002 that gets this far lands here. Code 10155 only
                // sets resetState. Every other code logs a failure, and codes 332 and 1113 also
                // switch off enrolment.
                if (response.status.code == "10155") {
                    viewModel.resetState.setValue(true)
                } else {
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_MTP_FAILED)
                    if (response.status.code == "332" || response.status.code == "1113") {
                        // Enrolment alone decides this, unlike the 10004 route, which also needs a
                        // touch ID login.
                        if (viewModel.sharedPref.getBoolean("g_biometricEnrolled")) {
                            viewModel.uiErrorLiveData.setValue(
                                UiErrorModel(
                                    activity.getString(R.string.error_msg_touchid_mpin_changed),
                                    SnackbarType.RED_BAR
                                )
                            )
                            viewModel.enrollTouchId(false)
                        }
                    }
                }
            } else {
                // Only codes 00007 and 14002 arrive here. They take the same OTP route as 00005
                // with TWICEWRONG.
                activity.finish()
                val msisdn = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!
                val isdcode = viewModel.sharedPref.preferences.getString("g_loginIsdCode", "")!!
                val status = response.status
                LoginNavigation.openEnterOtp(activity, msisdn, isdcode, "", credentialStatus, qid, status.code)
            }
        }
        return
    }
}
