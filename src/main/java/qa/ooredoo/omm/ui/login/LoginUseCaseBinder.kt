package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the success, error and cancel callbacks of the LoginViewModel4 use case.
 */
class LoginUseCaseBinder(
    private val viewModel:          LoginViewModel4,
    private val isClearUserDetails: Boolean
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        // isClearUserDetails is passed on unchanged to EnrollSuccessHandler; the error handler
        // does not receive it.
        callbacks.onSuccess = EnrollSuccessHandler(viewModel, isClearUserDetails)
        callbacks.onError   = LoginErrorHandler2(viewModel)
        callbacks.onCancel  = CancellationNoOpLambda.NO_OP_1
    }
}
