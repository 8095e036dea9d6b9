/*
 * Fills a use-case callbacks object for a transfer view model: success goes to a pre-auth response
 * handler, errors hide the progress bar and then reach handleError, and cancellation uses a shared
 * handler.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbacksConfigurer(private val viewModel: TransferViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = PreAuthResponseHandler(
                viewModel
            )
            onError = { throwable: ErrorModel ->
                viewModel.showProgressBar(false, false)
                viewModel.handleError(throwable)
            }
            onCancel = CancellationLambda.cancelHandler
        }
    }
}
