/*
 * Success callback for the balance request: it hides the progress bar, publishes a BalanceResponse
 * to the limits LiveData, then asks for the cash-out transaction limits.
 */
package qa.ooredoo.omm.ui.cashout

import app.util.PaymentUseCase
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

class CashOutBalanceResultHandler(private val viewModel: CashOutViewModel) : (Any) -> Unit {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        (response as? BalanceResponse)?.let {
            viewModel.transactionLimitsLiveData.value = it
        }
        viewModel.fetchTransactionLimits(PaymentUseCase.CASH_OUT_USE_CASE_ID.id, true, true)
    }
}
