/*
 * Handles the document upload reply: it hides the progress bar, posts a FileUploadedResp with
 * status "0" to uploadLiveData, and turns any other status into a red-bar API error.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.FileUploadedResp

class AmlFileUploadResponseHandler(
    private val viewModel: AmlViewModel,
    private val base64: String
) :
    (Any) -> Unit {
    override fun invoke(data: Any) {
        viewModel.showProgressBar(false, false)
        if (data is FileUploadedResp) {
            if (data.status.code == "0") {
                // Attaches the base64 sent with the request, since uploadLiveData readers take it
                // from the reply.
                data.base64 = base64
                viewModel.uploadLiveData.value = data
            } else {
                val apiError = ApiErrorModel(
                    data.status.value, data.status.code, SnackbarType.RED_BAR
                )
                viewModel.handleApiError(apiError)
            }
        }
    }
}
