/*
 * Callback for a remittance transaction request. It hides the progress bar and publishes a
 * GetRemittanceTransactionResponse with status "0" through transactionResultLiveData. Any other
 * status becomes an ApiErrorModel with a red bar. Results of other types are dropped after the
 * progress bar is hidden.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

/**
 * Publishes the remittance transaction response or reports its error
 */

class RemittanceTransactionCallback2(private val viewModel: PaymentViewModel) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, false)
        if (p1 is GetRemittanceTransactionResponse) {
            if (p1.status.code == "0") {
                viewModel.transactionResultLiveData.value.setValue(p1)

            } else {
                viewModel.handleApiError(
                    (ApiErrorModel(
                        (p1.status.value), p1.status.code,
                        SnackbarType.RED_BAR
                    ))
                )

            }
        }
    }
}
