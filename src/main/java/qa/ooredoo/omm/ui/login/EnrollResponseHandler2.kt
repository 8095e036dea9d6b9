/*
 * Handles the result of an enroll call after a credential is entered, and always hides the
 * progress bar first. On status "0" it resets the stored biometric and continue-with-mPIN flags,
 * saves the login state from the earlier credential check, and stores the credential under g_mPin.
 * It then routes: biometric_success goes through the biometric-enrollment check, REG_MINI_WALLET
 * goes to RegistrationDoneActivity, and other statuses go to the ValteTec approval screen when a
 * pending count is positive, or to the main screen otherwise. Other codes reach the view model as
 * a red-bar API error.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity

class EnrollResponseHandler2(
    private val viewModel: LoginViewModel,
    private val checkLoginCredentialResponse: CheckLoginCredentialResponse,
    private val credential: String,
    private val biometricError: String,
    private val activity: Activity,
    private val credentialStatus: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.showProgressBar(false, false)
        // Results of any other type fall through silently, so only the progress bar is hidden.
        if (result is EnrollResponse) {
            when (result.status.code) {
                "0" -> {
                    // Resets the biometric and continue-with-mPIN flags and clears the stored
                    // biometric msisdn and isValtetecExist before the new login state is saved.
                    viewModel.sharedPref.setBoolean("g_biometricEnrolled", false)
                    viewModel.sharedPref.setBoolean("countinue_with_mpin", false)
                    viewModel.sharedPref.setString("biometric_msisdn", "")
                    viewModel.sharedPref.setString("isValtetecExist", "")
                    CommonUtils.saveLoginState(
                        checkLoginCredentialResponse, viewModel.sharedPref
                    )
                    // The entered credential is stored as the mPIN and is also forwarded as the
                    // pin extra when the touch ID screen is opened.
                    viewModel.sharedPref.setString("g_mPin", credential)
                    // biometricError carries a status string, and only the exact value
                    // biometric_success can lead to the touch ID setup screen.
                    if (biometricError == "biometric_success") {
                        if (!viewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false)) {
                            val intent = Intent(
                                activity, SetTouchIdLoginActivity::class.java
                            )
                            intent.putExtra("pin", credential)
                            // credentialStatus is forwarded so the touch ID screen can later take
                            // the same REG_MINI_WALLET or login route.
                            intent.putExtra("credentialStatus", credentialStatus)
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            when (credentialStatus) {
                                "REG_MINI_WALLET" -> {
                                    val intent = Intent(activity, RegistrationDoneActivity::class.java)
                                    intent.putExtra("credentialStatus", credentialStatus)
                                    activity.startActivity(intent)
                                    activity.finish()
                                }

                                else -> {
                                    // A positive pendingApprovalValteTec count sends the user to
                                    // the approval screen; an unset key reads as 0 and leads to
                                    // the main screen.
                                    if (viewModel.sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0) {
                                        val intent = LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL)
                                        activity.startActivity(intent)
                                        activity.finish()
                                    } else {
                                        val intent = LoginNavigation.intentFor(activity, LoginNavigation.MAIN)
                                        activity.startActivity(intent)
                                        // finishAffinity finishes this activity and those below it
                                        // in the task, so Back does not return to login screens;
                                        // the approval path only finishes this one.
                                        activity.finishAffinity()
                                    }
                                }
                            }
                        }
                    } else {
                        when (credentialStatus) {
                            "REG_MINI_WALLET" -> {
                                val intent = Intent(activity, RegistrationDoneActivity::class.java)
                                intent.putExtra("credentialStatus", credentialStatus)
                                activity.startActivity(intent)
                                activity.finish()
                            }

                            else -> {
                                if (viewModel.sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0) {
                                    val intent = LoginNavigation.intentFor(activity, LoginNavigation.VALTETEC_APPROVAL)
                                    activity.startActivity(intent)
                                    activity.finish()
                                } else {
                                    val intent = LoginNavigation.intentFor(activity, LoginNavigation.MAIN)
                                    activity.startActivity(intent)
                                    activity.finishAffinity()
                                }
                            }
                        }
                    }
                    // The result is posted only after navigation has started and only on success,
                    // so observers of enrollLiveData never see failure codes here.
                    viewModel.enrollLiveData.value = result
                }

                else -> {
                    // Failures pass the server's value and code to handleApiError, which shows
                    // them as a red bar.
                    viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
                }
            }
        }
    }
}
