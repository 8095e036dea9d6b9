/*
 * Handles a balance reply for the Karwa smart card top-up in PaymentViewModel2. Code "0" is posted
 * to otpResultLiveData, and any other code becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.PaymentUseCase

internal class BalanceResponseHandler2(
    private val viewModel: PaymentViewModel2,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is BalanceResponse) {
            if (it.status.code == "0") {
                viewModel.otpResultLiveData.setValue(it)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
            // Limits are fetched whatever the status code, but only when the reply is a
            // BalanceResponse.
            viewModel.fetchTransactionLimits(
                PaymentUseCase.KARWA_SMART_CARD_TOPUP_USE_CASE_ID.id,
                false
            )
        }
    }
}
