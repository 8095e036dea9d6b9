/*
 * Handles a pre-auth or auth reply for PaymentsPresenter. The progress bar is hidden first. Status
 * "0" publishes the response to transactionLiveData, and any other status becomes a red-bar API
 * error.
 */
package qa.ooredoo.omm.ui.payments

import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class TransactionAuthHandler(private val viewModel: PaymentsPresenter) : (Any) -> Unit {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        // A value of any other type only hides the progress bar.
        if (it is TransactionPreAuthNAuthResponse) {
            if (it.hasStatusCode("0")) {
                viewModel.transactionLiveData.value = it
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }

}
