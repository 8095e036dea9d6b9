/*
 * Fills in the three callbacks of a login use-case call. Success goes to a
 * CheckLoginResponseHandler built from all seven constructor values, passed unchanged. Errors go
 * to LoginErrorHandler4 on the same view model, and cancellation goes to the shared no-op NO_OP_3.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CredentialLoginExecutor(
    private val viewModel: LoginViewModel4,
    private val isLoginViaTouchId: Boolean,
    private val credential: String,
    private val biometricError: String,
    private val activity: Activity,
    private val credentialStatus: String,
    private val qid: String
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CheckLoginResponseHandler(
            viewModel,
            isLoginViaTouchId,
            credential,
            biometricError,
            activity,
            credentialStatus,
            qid
        )
        callbacks.onError = LoginErrorHandler4(viewModel)
        callbacks.onCancel = CancellationNoOpLambda.NO_OP_3
    }
}
