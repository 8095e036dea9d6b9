/*
 * Fills a UseCaseCallbacks object for the enable-card request: success goes to IssueNewVcCallback
 * with the nickname, failure goes to EnableCardErrorCallback, and cancel is set to a shared
 * CancellationNoOp value.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Executor that wires success/error/cancel callbacks for enable VC. */
class EnableCardExecutor(
    private val viewModel: VirtualCardViewModel,
    private val nickName: String
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = IssueNewVcCallback(viewModel, nickName)
        callbacks.onError = EnableCardErrorCallback(viewModel)
        callbacks.onCancel = CancellationNoOp.noOpCancel9
    }
}
