/*
 * Sets the success, error and cancel handlers of a use-case run that enrolls a credential, and
 * routes the user once the server answers. Each handler first hides the progress bar. When the
 * response is an EnrollResponse with status code "0", it resets the stored biometric flags, stores
 * the credential as the PIN, opens one of four screens, and then publishes the response on
 * biometricStateLiveData. Any other status code becomes a red-bar API error with no navigation,
 * and a failed call goes to handleError.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity

/**
 * Used as a function value: calling it with a UseCaseCallbacks object replaces that object's three
 * handlers, and the constructor values are captured for use when the call finishes.
 */
class BiometricEnrollUseCaseSetup(
    private val viewModel: BiometricEnrollViewModel2,
    private val credential: String,
    private val biometricError: String,
    private val activity: Activity,
    private val credentialStatus: String
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(model: UseCaseCallbacks) {
        model.onSuccess = { response ->
            viewModel.apply {
                showProgressBar(false, false)
                // A success payload of any other type is ignored once the progress bar is hidden.
                if (response is EnrollResponse) {
                    if (response.status.code == "0") {
                        sharedPref.setBoolean("g_biometricEnrolled", false)
                        sharedPref.setBoolean("countinue_with_mpin", false)
                        sharedPref.setString("biometric_msisdn", "")
                        // The entered credential is stored as g_mPin before any navigation starts.
                        sharedPref.setString("g_mPin", credential)
                        // Branch order decides the screen: the biometric check comes before
                        // REG_MINI_WALLET, which comes before the pending-approval count. For
                        // example, with biometricError "biometric_success", credentialStatus
                        // "REG_MINI_WALLET" and both flags reading false, Touch ID setup opens,
                        // not RegistrationDoneActivity.
                        if (biometricError == "biometric_success" && !sharedPref.preferences.getBoolean("g_biometricEnrolled", false) && !sharedPref.preferences.getBoolean("countinue_with_mpin", false)
                        ) {
                            activity.apply {
                                startActivity(
                                    Intent(
                                        this,
                                        SetTouchIdLoginActivity::class.java
                                    ).apply {
                                        putExtra("pin", credential)
                                        putExtra(
                                            "credentialStatus",
                                            credentialStatus
                                        )
                                    })
                                finish()
                            }
                        } else if (credentialStatus == "REG_MINI_WALLET") {
                            activity.apply {
                                startActivity(
                                    Intent(
                                        this,
                                        RegistrationDoneActivity::class.java
                                    ).apply {
                                        putExtra("credentialStatus", credentialStatus)
                                    })
                                finish()
                            }
                        } else if (sharedPref.preferences.getInt("pendingApprovalValteTec", 0) > 0) {
                            activity.apply {
                                startActivity(
                                    LoginNavigation.intentFor(this, LoginNavigation.VALTETEC_APPROVAL)
                                )
                                finish()
                            }
                        } else {
                            activity.apply {
                                startActivity(LoginNavigation.intentFor(this, LoginNavigation.MAIN))
                                // finishAffinity also closes the activities below this one in the
                                // task with the same affinity, while the other branches close only
                                // this activity.
                                finishAffinity()
                            }
                        }
                        // Runs only for status "0", after the next screen has been started.
                        biometricStateLiveData.value = response
                    } else {
                        // For a non-zero status, the server's message and code are passed on as a
                        // red-bar error.
                        handleApiError(
                            ApiErrorModel(
                                response.status.value, response.status.code,
                                SnackbarType.RED_BAR
                            )
                        )
                    }
                }
            }
        }
        model.onError = { error ->
            viewModel.apply {
                showProgressBar(false, false)
                handleError(error)
            }
        }
        model.onCancel = { }
    }
}
