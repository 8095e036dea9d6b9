/*
 * Applies a successful upload reply to the fragment. Unless this is a reupload, file type "31"
 * records the file name in SharedState as benfIdFront and "32" records it as benfIdBack. If the
 * owner's documentsHolder is set, it takes the reply's file name and base64 plus the view model's
 * content type and PDF name, and is then handed to onDocumentPicked. After that, uploadLiveData is
 * cleared.
 */
package qa.ooredoo.omm.ui.amlflow

import app.compliance.aml.SharedState
import qa.ooredoo.omm.data.model.responsemodel.FileUploadedResp

class DocumentUploadCallback(
    private val owner: DocumentUploadFragment,
    private val viewModel: AmlViewModel
) :
    (FileUploadedResp?) -> Unit {
    override fun invoke(fileResp: FileUploadedResp?) {
        fileResp?.let { data ->
            if (!owner.viewModel.isReupload) {
                when {
                    data.fileType == "31" -> {
                        SharedState.data.benfIdFront = data.fileName
                    }
                    data.fileType == "32" -> {
                        SharedState.data.benfIdBack = data.fileName
                    }
                }
            }
            // documentsHolder is lateinit; it is skipped until it has been set
            val hasDocumentsHolder = try {
                owner.documentsHolder
                true
            } catch (e: UninitializedPropertyAccessException) {
                false
            }
            if (hasDocumentsHolder) {
                owner.documentsHolder.let {
                    it.fileName = fileResp.fileName
                    it.base64 = fileResp.base64
                    it.tempBase64 = fileResp.base64
                    it.documentType = owner.viewModel.contentType
                    it.pdfName = owner.viewModel.pdfNameLiveData.value!!
                    owner.onDocumentPicked?.invoke(it)
                }
            }
            // Clearing uploadLiveData drops the held reply; a null passed to this callback is
            // skipped by the let above.
            viewModel.uploadLiveData.value = null
        }
    }
}
