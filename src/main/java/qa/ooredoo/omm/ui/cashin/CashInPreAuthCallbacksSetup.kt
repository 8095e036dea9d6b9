/*
 * Fills a UseCaseCallbacks object for the debit-card pre-auth request so that each outcome hides
 * the progress bar and reaches CashInViewModel; cancellation is ignored.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CashInByDCPreAuthResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CashInPreAuthCallbacksSetup(
    private val viewModel: CashInViewModel,
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { model ->
            viewModel.showProgressBar(false, true)
            if (model is CashInByDCPreAuthResponse) {
                // Only a CashInByDCPreAuthResponse is published; other success models are dropped.
                viewModel.preAuthResult.value.value = model
            }
            Unit
        }

        // An error that is not an ErrorModel makes this cast throw.
        callbacks.onError = { error ->
            val errorModel = error as ErrorModel
            viewModel.showProgressBar(false, true)
            viewModel.handleError(errorModel)
            Unit
        }

        callbacks.onCancel = CancellationNoOpHandler.noOpHandler0
    }
}
