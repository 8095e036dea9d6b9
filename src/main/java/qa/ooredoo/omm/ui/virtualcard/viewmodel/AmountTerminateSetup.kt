/*
 * Fills a UseCaseCallbacks for one amount-based request. Success goes to PreAuthTerminateCallback
 * with the amount, view model and flag. Errors go to TerminateErrorHandler with the same flag, and
 * cancellation goes to the shared no-op noOpCancel2.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class AmountTerminateSetup(private val amount: String, private val viewModel: VirtualCardViewModel,
    private val isTerminate: Boolean) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) = run {
        callbacks.onSuccess = PreAuthTerminateCallback(amount, viewModel, isTerminate)
        callbacks.onError = TerminateErrorHandler(viewModel, isTerminate)
        callbacks.onCancel = CancellationNoOp.noOpCancel2
    }
}
