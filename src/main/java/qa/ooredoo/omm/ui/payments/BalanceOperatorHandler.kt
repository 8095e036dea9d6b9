/*
 * Handles a balance reply in a payment flow. A BalanceResponse with status code "0" goes to the
 * view model's balanceLiveData, and any other code becomes a red-bar API error. A non-empty
 * operatorId then starts an open-range amount request, whose result goes to
 * RemittanceTransactionCallback. An empty operatorId fetches transaction limits for the
 * international payment use case instead.
 */
package qa.ooredoo.omm.ui.payments

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.PaymentUseCase

class BalanceOperatorHandler(
    private val operatorId: String,
    private val viewModel: PaymentViewModel,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is BalanceResponse) {
            if (it.status.code == "0") {
                viewModel.balanceLiveData.setValue(it)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }

            // This follow-up runs after both the success and the error branch, so a failed balance
            // still triggers it.
            if (operatorId.isNotEmpty()) {
                viewModel.paymentUseCase.execute(
                    PaymentRequestHashMap.tf2OpenRangeAmountRequestHashMap(
                        operatorId,
                        "1"
                    ),
                    ApiRequestType.TF2OPENRANGEAMOUNT,
                    RemittanceTransactionCallback(
                        viewModel
                    )
                )
            } else viewModel.fetchTransactionLimits(
                PaymentUseCase.INTERNATIONAL_PAYMENT_USE_CASE_ID.id,
                false
            )

        }
    }
}
