/*
 * Stores a min/max amounts response and its minimum in CashInViewModel, then calls
 * fetchUseCase(useCaseId, false).
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.data.model.responsemodel.GetTxnMinMaxAmountsResponse

class OnMinMaxAmountsResult(
    private val viewModel: CashInViewModel,
    private val useCaseId: Int,
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        if (result is GetTxnMinMaxAmountsResponse) {
            viewModel.amountLiveData.value.value = result
            viewModel.minAmountLiveData.value.value = result.minAmount ?: 0L
        }
        // Runs for any result type, even when nothing was stored.
        viewModel.fetchUseCase(useCaseId, false)
    }
}
