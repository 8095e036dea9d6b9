/*
 * Handles the verify reply: a CommonResponse with status "0" completes the step through
 * setStepCompleted(false), and any other status becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.response.ResponseUtils

class AmlStepResponseHandler(private val viewModel: AmlViewModel) : (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is CommonResponse) {
            if (ResponseUtils.hasStatusCode(data, "0")) {
                // setStepCompleted hides the progress bar itself, so only the failure branch hides
                // it here.
                viewModel.setStepCompleted(false)
            } else {
                viewModel.showProgressBar(false, false)
                val apiError = ApiErrorModel(
                    data.status.value, data.status.code, SnackbarType.RED_BAR
                )
                viewModel.handleApiError(apiError)
            }
        }
    }
}
