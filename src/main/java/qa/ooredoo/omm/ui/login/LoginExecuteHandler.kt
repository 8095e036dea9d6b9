/*
 * Sets the callbacks of a login request on LoginViewModel4. Success goes to
 * CheckLoginCredentialObserver, errors go to CredentialLoginErrorHandler, and a cancellation goes
 * to the shared NO_OP_0.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LoginExecuteHandler(private val viewModel: LoginViewModel4) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(request: UseCaseCallbacks) {
        request.apply {
            onSuccess = CheckLoginCredentialObserver(viewModel)
            onError = CredentialLoginErrorHandler(viewModel)
            onCancel = CancellationNoOpLambda.NO_OP_0
        }
    }
}
