/*
 * Handles the list of file types to upload, hiding the progress bar for any value. Only an
 * UploadFilesResp with status code "0" is stored. Each type gets a blank DocumentsHolder in
 * requestParams, and the list is posted to stepThreeLiveData, which starts the first upload
 * screen. Any other code shows a red-bar API error with the status value and code.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.data.model.responsemodel.UploadFilesResp

class UploadResponseHandler(
    private val viewModel: AmlViewModel
) :
    (Any) -> Unit {

    override fun invoke(it: Any) {

        viewModel.showProgressBar(false, false)

        if (it is UploadFilesResp) {
            val resp = it
            if (resp.status.code == "0") {
                val uploadedFiles = resp.fileTypes
                // If two entries share a fileType, the map keeps the later one, while the posted
                // list keeps both.
                val uploads = uploadedFiles.associate { fileType ->
                    fileType.fileType to DocumentsHolder(
                        fileType.fileType,
                        fileType.fileDesc,
                        "",
                        "",
                        "",
                        "",
                        fileType.fileDesc
                    )
                }

                viewModel.requestParams = uploads as HashMap<String, DocumentsHolder>
                viewModel.stepThreeLiveData.value = uploadedFiles
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        resp.status.value,
                        resp.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
