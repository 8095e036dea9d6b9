/*
 * Sends each outcome of a BiometricPrompt to the screen that opened it, choosing by type and
 * casting the held activity to that screen's class, so a type that does not match the activity
 * throws ClassCastException. Type 1 passes every outcome to a new SetTouchIdBiometricCallback. The
 * other types work directly on the activity's view model and binding: on the mPin screen a success
 * replays the saved mPin through the submit button, and on the settings screen it starts an OTP
 * request for biometric enrolment.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.SetMpinBinding

import android.text.Editable
import app.network.ApiRequestType
import androidx.biometric.BiometricPrompt
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.SettingsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.more.settings.ExecuteSettingsRequestBlock
import qa.ooredoo.omm.ui.more.settings.SettingsActivity
import qa.ooredoo.omm.ui.more.settings.SettingsViewModel
import app.util.CommonUtils
import app.util.OtpType

// Type 0 is the mPin entry screen, 1 the touch ID login setup and any other value the settings screen.
class BiometricAuthCallback(val activity: BaseActivity, val type: Int) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (type) {

            0 -> {
                with(activity as EnterMpinActivity) {
                    // Codes 7, 10 and 13 tell the shared helper that the prompt has closed. No
                    // other error code changes anything on this screen.
                    if (errorCode == 7 || errorCode == 10 || errorCode == 13) {
                        CommonUtils.onBiometricPromptClosed(this)
                    }

                    // Only code 7 also shows errString as a red snackbar. It is set straight on
                    // uiErrorLiveData and does not go through handleUiError.
                    if (errorCode == 7)
                        (viewModel as LoginViewModel4).uiErrorLiveData.setValue(
                            UiErrorModel(
                                errString.toString(),
                                SnackbarType.RED_BAR
                            )
                        )
                }
            }

            // A new SetTouchIdBiometricCallback is built for each call, so no instance is shared
            // between outcomes.
            1 -> SetTouchIdBiometricCallback(activity as SetTouchIdLoginActivity).onAuthenticationError(errorCode, errString)

            else -> {
                with(activity as SettingsActivity) {
                    if (errorCode == 7) {
                        (viewModel as SettingsViewModel).uiErrorLiveData.setValue(
                            UiErrorModel(
                                errString.toString(),
                                SnackbarType.RED_BAR
                            )
                        )
                    }

                    // restoreLastSwitch runs for every error code, not only for code 7.
                    restoreLastSwitch()
                }
            }
        }
    }

    /**
     * A biometric that does not match always shows the authentication_failed string through
     * handleUiError on both the mPin screen and the settings screen.
     */
    override fun onAuthenticationFailed() {
        when (type) {

            0 -> {
                with(activity as EnterMpinActivity) {
                    (viewModel as LoginViewModel4).handleUiError(
                        UiErrorModel(
                            this.getString(R.string.authentication_failed),
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }

            1 -> SetTouchIdBiometricCallback(activity as SetTouchIdLoginActivity).onAuthenticationFailed()

            else -> {
                with(activity as SettingsActivity) {
                    (viewModel as SettingsViewModel).handleUiError(
                        UiErrorModel(
                            this.getString(R.string.authentication_failed),
                            SnackbarType.RED_BAR
                        )
                    )

                    // The settings screen also restores its last switch after a failed match, as
                    // it does after errors.
                    restoreLastSwitch()
                }
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (type) {

            0 -> {
                with(activity as EnterMpinActivity) {
                    // The field is filled from the stored g_mPin preference and submit is clicked,
                    // so the login takes the same path as a typed mPin. The !! throws if no g_mPin
                    // value is returned.
                    isRetryAllowed = true
                    (binding as SetMpinBinding).edtSetupMpin.text =
                        Editable.Factory.getInstance().newEditable((viewModel as LoginViewModel4).sharedPref.getString("g_mPin")!!)
                    (binding as SetMpinBinding).btnSubmitMpin.performClick()
                }
            }

            1 -> SetTouchIdBiometricCallback(activity as SetTouchIdLoginActivity).onAuthenticationSucceeded(result)

            else -> {
                // Shows the progress bar, then asks the settings use case for an OTP of type
                // OTP_TYPE_ENROLL_BIO, with an ExecuteSettingsRequestBlock built on the same view
                // model.
                with(activity as SettingsActivity) {
                    (viewModel as SettingsViewModel).showProgressBar(true, false)
                    (viewModel as SettingsViewModel).settingsUseCase.execute(
                        SettingsRequestHashMap.generateOtpRequestHashMap(OtpType.OTP_TYPE_ENROLL_BIO.value),
                        ApiRequestType.GENERATEOTP,
                        ExecuteSettingsRequestBlock((viewModel as SettingsViewModel))
                    )
                }
            }
        }
    }
}
