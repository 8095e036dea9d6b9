/*
 * Wires the submit call's callbacks: AmlCommonResponseHandler on success, AmlErrorHandler on
 * error, and STEP_SUBMIT as the cancellation handler.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class AmlSubmitExecuteBlock(val viewModel: AmlViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callback: UseCaseCallbacks) {
        callback.onSuccess = AmlCommonResponseHandler(viewModel)
        callback.onError = AmlErrorHandler(viewModel)

        callback.onCancel = AmlStep.STEP_SUBMIT
    }
}
