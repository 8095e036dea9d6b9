/*
 * Wires the enter-amount use case's callbacks to one view model: success goes to
 * CommonResponseHandler, errors to ErrorHandlerLambda3, and the policy becomes CASE_25.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbackBinderAlt(private val viewModel: IrEnterAmountViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        val irEnterAmountViewModel = viewModel
        callbacks.onSuccess = CommonResponseHandler(viewModel)
        callbacks.onError = ErrorHandlerLambda3(viewModel)
        callbacks.policy = CancellationCallback.CASE_25
    }
}
