/*
 * Wires the pre-auth use case's callbacks to one view model: success goes to
 * PreAuthResponseHandler, errors to ErrorHandlerLambda2, and the policy becomes CASE_17.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbackBinder(private val viewModel: SendMoneyInternationalPreAuthViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        val preAuthViewModel = viewModel
        callbacks.onSuccess = PreAuthResponseHandler(viewModel)
        callbacks.onError = ErrorHandlerLambda2(viewModel)
        callbacks.policy = CancellationCallback.CASE_17
    }
}
