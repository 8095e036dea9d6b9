/*
 * Starts the document upload when the upload action runs. It first reads the view model's
 * screenType and the owner's isPicUploaded and stops if either is unset. It then logs the click
 * event and calls isPicUploaded with screenType and base64. Only when that call returns false does
 * it show the progress bar and send an UPLOADDOCUMENT request built from base64, screenType,
 * contentType and isReupload. The reply flows through AmlUploadExecuteBlock to the upload
 * handlers.
 */
package qa.ooredoo.omm.ui.amlflow

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.AmlRequestHashMap
import app.util.CommonUtils

class DocumentUploadAction(private val owner: DocumentUploadFragment) : Function0<Unit> {

    override fun invoke() {
        // Both lateinit values must be set before the upload can start
        val isReady = try {
            // Reading a lateinit property before it is set throws
            // UninitializedPropertyAccessException, and that exception is what makes isReady
            // false.
            owner.viewModel.screenType
            owner.isPicUploaded
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (isReady) {
            owner.viewModel.logAnalyticsEvent(
                "click",
                "btn_aml_upload_click",
                owner.getAnalyticsKey(
                    CommonUtils.getDocumentTypeName(owner.viewModel.screenType)
                )
            )
            val isComplete = owner.isPicUploaded(
                owner.viewModel.screenType,
                owner.viewModel.base64
            )
            if (!isComplete) {
                val viewModel = owner.viewModel
                val base64 = viewModel.base64
                val screenType = viewModel.screenType
                val isReupload = viewModel.isReupload
                viewModel.showProgressBar(true, false)
                val fileUploadRequestHashMap = AmlRequestHashMap.getFileUploadRequestHashMap(
                    base64,
                    screenType,
                    viewModel.contentType,
                    isReupload
                )
                viewModel.amlUseCase.execute(
                    fileUploadRequestHashMap,
                    ApiRequestType.UPLOADDOCUMENT,
                    AmlUploadExecuteBlock(viewModel, base64)
                )
            }
        }
    }
}
