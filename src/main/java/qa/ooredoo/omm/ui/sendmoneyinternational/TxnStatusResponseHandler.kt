/*
 * Handles a transaction-status result by hiding the progress bar and, for a GetTxnStatusResponse,
 * reporting any non-"0" status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetTxnStatusResponse

class TxnStatusResponseHandler(private val viewModel: SendMoneyViewModel2) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(response: Any) {
        this.viewModel.showProgressBar(false, false)

        if (response is GetTxnStatusResponse) {
            val responseModel = response as GetTxnStatusResponse
            if (responseModel.status.code != "0") {
                this.viewModel.handleApiError(ApiErrorModel(responseModel.status.value, responseModel.status.code, SnackbarType.RED_BAR))
            }
            // The response is published whether the code is "0" or not; for code "5", the error is
            // reported first and the response is still set on loadingState.
            this.viewModel.loadingState.setValue(response)
        }
    }
}
