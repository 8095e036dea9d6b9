/*
 * Handles a CommonResponse for SendMoneyInternationalViewModel. It hides the progress bar, then
 * gives an accepted reply to the holder inside bankCodeLazy. Reading value creates that holder on
 * first access.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseLambda(private val viewModel: SendMoneyInternationalViewModel) :
    Function1<Any, Unit> {
    override fun invoke(response: Any) {
        // The second flag here is false, while the other reply handlers in this package pass true.
        viewModel.showProgressBar(false, false)
        // Replies of any other type are dropped.
        if (response is CommonResponse) {
            // Any response that ResponseUtils.hasStatusCode rejects for "0" is shown as a red snackbar
            // with its status value and code.
            if (ResponseUtils.hasStatusCode(response, "0")) {
                viewModel.bankCodeLazy.value.setValue(response)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
