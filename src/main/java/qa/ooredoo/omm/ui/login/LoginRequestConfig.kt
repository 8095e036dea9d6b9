/*
 * Fills a UseCaseCallbacks for the login request. Success goes to LoginOtpResultHandler with the
 * host activity, credential, credential status and biometric result captured here, errors go to
 * LoginErrorHandler3, and cancel does nothing.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LoginRequestConfig(
    private val viewModel: LoginViewModel,
    private val hostActivity: Activity,
    private val credential: String,
    private val credentialStatus: String,
    private val biometricError: String
) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(it: UseCaseCallbacks) {
        val viewModel = viewModel
        val activity = hostActivity
        val credential = credential
        val credentialStatus = credentialStatus
        val biometricError = biometricError
        it.onSuccess = LoginOtpResultHandler(viewModel, activity, credential, credentialStatus, biometricError)
        it.onError = LoginErrorHandler3(viewModel)
        it.onCancel = { }
    }
}
