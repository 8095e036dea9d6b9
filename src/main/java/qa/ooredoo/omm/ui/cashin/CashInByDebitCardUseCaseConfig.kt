/*
 * Sets up the callbacks for the min/max amounts request that CashInViewModel.fetchUseCase sends. A
 * result goes to OnMinMaxAmountsResult, which gets the use case id, and an error goes to
 * CashInRequestErrorHandler.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CashInByDebitCardUseCaseConfig(
    private val viewModel: CashInViewModel,
    private val useCaseId: Int
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = OnMinMaxAmountsResult(viewModel, useCaseId)
        callbacks.onError = CashInRequestErrorHandler(viewModel)
        callbacks.cancelHandler = CancellationNoOpHandler.noOpHandler4
    }
}
