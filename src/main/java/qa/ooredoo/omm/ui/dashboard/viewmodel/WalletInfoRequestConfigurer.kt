/*
 * Fills the wallet-info request's UseCaseCallbacks: WalletInfoHandler takes success,
 * WalletInfoErrorHandler takes errors, and cancellation gets CancellationCallback.NO_OP_0.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class WalletInfoRequestConfigurer(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val it = o as UseCaseCallbacks
        it.apply {
            onSuccess = WalletInfoHandler(viewModel)
            onError = WalletInfoErrorHandler(viewModel)
            onCancel = CancellationCallback.NO_OP_0
        }
    }
}
