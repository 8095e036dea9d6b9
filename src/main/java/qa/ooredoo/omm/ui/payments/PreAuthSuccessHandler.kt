/*
 * Handles a pre-authorization response for ShahryBillPayViewModel. Progress is always hidden
 * first. A status of 0 publishes the response to isError, and any other status becomes an
 * ApiErrorModel with a red snackbar.
 */
package qa.ooredoo.omm.ui.payments

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthSuccessHandler(
    private val viewModel: ShahryBillPayViewModel,
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        viewModel.showProgressBar(false, true)
        // Other result types stop after progress is hidden.
        if (result is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(result, "0")) {
                viewModel.isError.value = result
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        result.status.value,
                        result.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
