/*
 * Fills a UseCaseCallbacks for the wallet transfer. Success goes to WalletTransferPreAuthHandler,
 * errors go to WalletTransferErrorHandler, and cancellation goes to the shared no-op noOpCancel11.
 * Both handlers share the same view model.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class WalletTransferSetup(private val viewModel: VirtualCardViewModel) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) = run {
        callbacks.onSuccess = WalletTransferPreAuthHandler(viewModel)
        callbacks.onError = WalletTransferErrorHandler(viewModel)
        callbacks.onCancel = CancellationNoOp.noOpCancel11
    }
}
