/*
 * Wires a start call's callbacks to UploadResponseHandler and ErrorHandler on the view model, and
 * tags cancellation with STEP_START.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

 class AmlStartExecuteBlock(val viewModel: AmlViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callback: UseCaseCallbacks) {
        callback.onSuccess = UploadResponseHandler(viewModel)
        callback.onError = ErrorHandler(viewModel)

        callback.onCancel = AmlStep.STEP_START
    }
}
