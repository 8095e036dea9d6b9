/*
 * Wires a use case's success, error and cancel callbacks, with the success and error handlers both
 * bound to one view model.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteBlock(private val viewModel: TopUpRevampViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = PreAuthResponseHandler(viewModel)
        callbacks.onError = ErrorHandler(viewModel)
        callbacks.onCancel = RequestType
    }
}
