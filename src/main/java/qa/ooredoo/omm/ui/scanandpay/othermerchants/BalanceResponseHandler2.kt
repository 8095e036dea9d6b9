/*
 * Success callback that, for a BalanceResponse reply, publishes it to balanceResult and then
 * fetches the other-merchant scan-and-pay transaction limits; other replies are ignored.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.util.PaymentUseCase as UseCaseId
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

internal class BalanceResponseHandler2(private val viewModel: OtherMerchantsPaymentViewModel) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is BalanceResponse) {
            viewModel.balanceResult.value = it
                viewModel.fetchTransactionLimits(UseCaseId.OTHER_MERCHANT_SCAN_AND_PAY_USE_CASE_ID.id, false)
        }
    }
}
