/*
 * Every callback runs inside with(activity), so viewModel and getString resolve on
 * SetTouchIdLoginActivity. Each one casts that view model to LoginSettingsViewModel, which throws
 * ClassCastException if the screen holds another kind.
 */
package qa.ooredoo.omm.ui.login

import androidx.biometric.BiometricPrompt
import app.network.ApiRequestType
import app.util.OtpType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.SettingsRequestHashMap

/**
 * The biometric prompt's answers on the touch ID login setup screen (BiometricAuthCallback's kind 1,
 * moved to the screen): a recognised biometric asks for the enrolment OTP; an error or failure is
 * shown.
 */
class SetTouchIdBiometricCallback(private val activity: SetTouchIdLoginActivity) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        with(activity) {
            // Only error code 7 posts a red bar, and any other code returns with nothing shown.
            // This path sets uiErrorLiveData directly rather than going through handleUiError.
            if (errorCode == 7)
                (viewModel as LoginSettingsViewModel).uiErrorLiveData.setValue(
                    UiErrorModel(
                        errString.toString(),
                        SnackbarType.RED_BAR
                    )
                )
        }
    }

    /**
     * The prompt stays open after a failed match, so this can run more than once in one prompt.
     */
    override fun onAuthenticationFailed() {
        with(activity) {
            (viewModel as LoginSettingsViewModel).handleUiError(
                UiErrorModel(
                    this.getString(R.string.authentication_failed),
                    SnackbarType.RED_BAR
                )
            )
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Progress is turned on before the enrolment OTP request starts, and the answer is handed
        // to a CommonRequestConfig built on the same view model.
        with(activity) {
            (viewModel as LoginSettingsViewModel).showProgressBar(true, false)
            (viewModel as LoginSettingsViewModel).settingsUseCase.execute(
                SettingsRequestHashMap.generateOtpRequestHashMap(OtpType.OTP_TYPE_ENROLL_BIO.value),
                ApiRequestType.GENERATEOTP,
                CommonRequestConfig((viewModel as LoginSettingsViewModel))
            )
        }
    }
}
