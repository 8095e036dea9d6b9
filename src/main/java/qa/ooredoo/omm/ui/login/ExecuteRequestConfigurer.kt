/*
 * Sets up a use-case call so that success goes to CommonResponseHandler2 and errors go to
 * ErrorResponseHandler, both on one LoginViewModel, while cancellation does nothing.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteRequestConfigurer(
    private val viewModel: LoginViewModel
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CommonResponseHandler2(viewModel)
        callbacks.onError = ErrorResponseHandler(viewModel)
        callbacks.onCancel = CancellationNoOpLambda.NO_OP_9
    }
}
