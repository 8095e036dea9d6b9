/*
 * Delivers a remittance transaction response to the view model and ignores any other response
 * type.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RemittanceTransactionHandler(private val paymentViewModel: PaymentViewModel, private val isSequenceCall: Boolean) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                // On success, a true isSequenceCall leaves the progress bar showing. Only false
                // hides it before the response is posted to remittanceLiveData.
                if (isSequenceCall == false) paymentViewModel.showProgressBar(
                    false,
                    false
                )
                paymentViewModel.remittanceLiveData.value = it
            } else {
                // A failure always hides the bar, whatever isSequenceCall is, then reports the
                // status as a red-bar API error.
                paymentViewModel.showProgressBar(
                    false,
                    false
                )
                paymentViewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value, it.status
                            .code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
