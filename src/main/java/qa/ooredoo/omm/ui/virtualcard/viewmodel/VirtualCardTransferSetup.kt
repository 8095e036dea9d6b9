/*
 * Fills a UseCaseCallbacks for the virtual-card transfer. Success goes to
 * VirtualCardTransferPreAuthHandler, errors go to VirtualCardTransferErrorHandler, and
 * cancellation goes to the shared no-op noOpCancel3. Both handlers receive the same view model.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VirtualCardTransferSetup(private val viewModel: VirtualCardViewModel) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) = run {
        callbacks.onSuccess = VirtualCardTransferPreAuthHandler(viewModel)
        callbacks.onError = VirtualCardTransferErrorHandler(viewModel)
        callbacks.onCancel = CancellationNoOp.noOpCancel3
    }
}
