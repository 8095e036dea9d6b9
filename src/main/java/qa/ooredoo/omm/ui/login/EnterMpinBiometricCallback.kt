package qa.ooredoo.omm.ui.login

import android.text.Editable
import androidx.biometric.BiometricPrompt
import app.databinding.SetMpinBinding
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

/**
 * The biometric prompt's answers on the MPIN screen: kind 0 of BiometricAuthCallback, which also holds
 * the biometric-enable and settings screens' answers and comes back with the settings screen. A
 * recognised biometric signs in with the stored MPIN, as if it had been typed.
 */
class EnterMpinBiometricCallback(private val activity: EnterMpinActivity) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        with(activity) {
            if (errorCode == 7 || errorCode == 10 || errorCode == 13) {
                CommonUtils.onBiometricPromptClosed(this)
            }
            if (errorCode == 7)
                viewModel.uiErrorLiveData.value = UiErrorModel(errString.toString(), SnackbarType.RED_BAR)
        }
    }

    override fun onAuthenticationFailed() {
        with(activity) {
            viewModel.handleUiError(UiErrorModel(getString(R.string.authentication_failed), SnackbarType.RED_BAR))
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        with(activity) {
            isRetryAllowed = true
            (binding as SetMpinBinding).edtSetupMpin.text =
                Editable.Factory.getInstance().newEditable((viewModel as LoginViewModel4).sharedPref.getString("g_mPin")!!)
            (binding as SetMpinBinding).btnSubmitMpin.performClick()
        }
    }
}
