/*
 * Handles a file-upload reply: it hides the progress bar and, on status code "0", copies the
 * uploaded base64 text onto the reply before publishing it through uploadResultLazy; other codes
 * become red-bar errors.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.FileUploadedResp

class FileUploadHandler(private val base64: String, private val viewModel: SendMoneyInternationalViewModel3) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is FileUploadedResp) {
            if (it.status.code == "0") {
                // Setting base64 before setValue lets observers read the uploaded content from the
                // object they receive.
                it.base64 = base64
                viewModel.uploadResultLazy.value.setValue(it)
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
