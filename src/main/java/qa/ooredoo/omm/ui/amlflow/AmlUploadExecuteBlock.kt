/*
 * Wires the upload call's callbacks and passes the sent base64 on to AmlFileUploadResponseHandler
 * so the reply can carry it; cancellation uses STEP_UPLOAD.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class AmlUploadExecuteBlock(private val viewModel: AmlViewModel, private val base64: String) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callback: UseCaseCallbacks) {
        callback.onSuccess = AmlFileUploadResponseHandler(viewModel, base64)
        callback.onError = AmlFileUploadErrorHandler(viewModel)

        callback.onCancel = AmlStep.STEP_UPLOAD
    }
}
