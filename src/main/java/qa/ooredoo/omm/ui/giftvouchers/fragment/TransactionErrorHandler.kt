/*
 * Turns a failed pre-auth or auth response into an API error on the view model.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class TransactionErrorHandler constructor(
    private val viewModel: GiftVouchersViewModel
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        // A response with status "0" is left alone here. Any other code passes its status value
        // and code to handleApiError as a red snackbar.
        if (!response.hasStatusCode("0")) {
            viewModel.handleApiError(
                ApiErrorModel(response.status.value,response.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
