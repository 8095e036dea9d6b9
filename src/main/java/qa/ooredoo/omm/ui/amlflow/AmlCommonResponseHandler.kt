/*
 * Handles a reply to the submit call: the progress bar is hidden for any reply, a CommonResponse
 * with status code "0" is posted to verifyLiveData, and any other status is raised as a red-bar
 * API error.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.response.ResponseUtils

class AmlCommonResponseHandler(private val viewModel: AmlViewModel) : (Any) -> Unit {
    override fun invoke(data: Any) {
        viewModel.showProgressBar(false, false)
        if (data is CommonResponse) {
            if (ResponseUtils.hasStatusCode(data, "0")) {
                viewModel.verifyLiveData.value = data
            } else {
                val apiError = ApiErrorModel(
                    data.status.value, data.status.code, SnackbarType.RED_BAR
                )
                viewModel.handleApiError(apiError)
            }
        }
    }
}
