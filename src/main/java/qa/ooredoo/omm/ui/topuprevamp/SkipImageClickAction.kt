/*
 * Handles a transaction pre-auth or auth reply for TopUpRevampViewModel. It hides the progress bar
 * first. On status code "0" it stores the reply and refreshes preAuthState; any other code becomes
 * a red-bar API error.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class SkipImageClickAction(private val viewModel: TopUpRevampViewModel): Lambda<Any>(1), (Any) -> Any  {
    override fun invoke(result: Any): Any{
        viewModel.showProgressBar(false, false)
        // A result of any other type only hides the progress bar, and Unit is returned either way.
        if (result is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(result, "0")) {
                viewModel.prepaidTypesData.value.value = result
                TopUpRevampViewModel.updatePreAuthState(viewModel, result)
            } else {
                viewModel.handleApiError(ApiErrorModel(message = result.status.value, code = result.status.code, snackbarType = SnackbarType.RED_BAR))
            }
        }
        return Unit
    }
}
