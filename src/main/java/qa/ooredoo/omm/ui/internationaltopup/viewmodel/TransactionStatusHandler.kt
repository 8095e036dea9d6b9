/*
 * Success callback for the transaction status query. It clears progress with isToDismiss false.
 * For a TransactionPreAuthNAuthResponse, it then publishes the response when hasStatusCode("0")
 * holds, or raises a red-bar API error built from the status.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * Handler for transaction status response
 */
class TransactionStatusHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isToDismiss = false)
        if (it is TransactionPreAuthNAuthResponse) {
            // Unlike TransactionPreAuthHandler, a failed status is not published at all:
            // transactionStatusLiveData receives nothing, and the error reaches the user only
            // through handleApiError.
            if (it.hasStatusCode("0"))
                viewModel.transactionStatusLiveData.setValue(it)
            else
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
