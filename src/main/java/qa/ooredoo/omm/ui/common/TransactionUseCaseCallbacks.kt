/*
 * Sets up a UseCaseCallbacks with this transfer's handlers: success and error are tied to the
 * given view model, and cancel uses the shared CancellationLambda handler.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TransactionUseCaseCallbacks(
    private val viewModel: TransferViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as UseCaseCallbacks
        it.onSuccess = TransactionResponseHandler(viewModel)
        it.onError = TransactionErrorHandler(viewModel)
        it.onCancel = CancellationLambda.cancelHandler
    }
}
