/*
 * Fills a UseCaseCallbacks with a success handler built from the view model and isBase, an
 * ErrorHandler for the view model, and shared no-op cancel instance 0.
 */
package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteErrorBlock(private val viewModel: BaseViewModel, private val isBase: Boolean) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = AdditionalInfoResponseHandler(viewModel, isBase)
        callbacks.onError = ErrorHandler(viewModel)
        callbacks.onCancel = NoOpCancelHandler.EMPTY_CANCEL_HANDLER_0
    }
}
