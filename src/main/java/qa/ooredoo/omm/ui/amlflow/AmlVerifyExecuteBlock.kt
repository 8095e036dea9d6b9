/*
 * Wires the verify call's callbacks: AmlStepResponseHandler on success, AmlStepErrorHandler on
 * error, and STEP_VERIFY as the cancellation handler.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class AmlVerifyExecuteBlock(val viewModel: AmlViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callback: UseCaseCallbacks) {
        callback.onSuccess = AmlStepResponseHandler(viewModel)
        callback.onError = AmlStepErrorHandler(viewModel)

        callback.onCancel = AmlStep.STEP_VERIFY
    }
}
