/*
 * Fills a UseCaseCallbacks object for the pre-auth add-fee request: success goes to
 * PreAuthAddFeeCallback with the amount, failure goes to PreAuthErrorCallback, and cancel is set
 * to a shared CancellationNoOp value.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Executor that wires success/error/cancel callbacks for pre-auth. */
class PreAuthExecutor(
    private val viewModel: VirtualCardViewModel,
    private val amount: String
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = PreAuthAddFeeCallback(viewModel, amount)
        callbacks.onError = PreAuthErrorCallback(viewModel)
        callbacks.onCancel = CancellationNoOp.noOpCancel10
    }
}
