package qa.ooredoo.omm.ui.login

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LoginExecuteHandler(private val viewModel: LoginViewModel4) :
    Lambda<Unit>(1), Function1<UseCaseCallbacks<Any>, Unit> {
    override fun invoke(request: UseCaseCallbacks<Any>) {
        request.apply {
            onSuccess = CheckLoginCredentialObserver(viewModel)
            onError = CredentialLoginErrorHandler(viewModel)
            onCancel = CancellationNoOpLambda.NO_OP_0
        }
    }
}
