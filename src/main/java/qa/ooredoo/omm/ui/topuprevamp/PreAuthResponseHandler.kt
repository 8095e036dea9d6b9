/*
 * Handles the success callback of a pre-auth call. The progress bar is hidden first for any
 * result; a TransactionPreAuthNAuthResponse with status 0 is stored in halaTypesData and passed to
 * updatePreAuthState, any other status becomes a red-bar API error, and a result of any other type
 * is ignored.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResponseHandler(private val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is TransactionPreAuthNAuthResponse) {
            if (it.hasStatusCode("0")) {
                viewModel.halaTypesData.value.value = it
                TopUpRevampViewModel.updatePreAuthState(viewModel, it)
            } else
                viewModel.handleApiError(
                    ApiErrorModel(message= it.status.value, code = it.status.code, snackbarType = SnackbarType.RED_BAR))
        }
    }
}
