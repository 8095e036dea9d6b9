/*
 * Fills a UseCaseCallbacks with handlers bound to one OtpViewModel: CommonResponseCallback for
 * success, ErrorModelLambda for errors and the shared no-op cancelHandler5 for cancellation.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigLambda(
    private val viewModel: OtpViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CommonResponseCallback(viewModel)
        callbacks.onError = ErrorModelLambda(viewModel)
        callbacks.onCancel = CancellationLambda.cancelHandler5
    }
}
