/*
 * Wires the callbacks of a credential use case: success goes to EnrollResponseHandler2 with all
 * captured values, errors go to ErrorModelHandler, and cancellation goes to a shared no-op.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CheckLoginCredentialRequestBuilder(
    private val viewModel: LoginViewModel,
    private val checkLoginCredentialResponse: CheckLoginCredentialResponse,
    private val credential: String,
    private val biometricError: String,
    private val activity: Activity,
    private val credentialStatus: String
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        // Every constructor value is forwarded unchanged, in the same order, to the success
        // handler.
        callbacks.onSuccess = EnrollResponseHandler2(
            viewModel, checkLoginCredentialResponse, credential, biometricError, activity, credentialStatus
        )
        callbacks.onError = ErrorModelHandler(viewModel)
        callbacks.onCancel = CancellationNoOpLambda.NO_OP_2
    }
}
