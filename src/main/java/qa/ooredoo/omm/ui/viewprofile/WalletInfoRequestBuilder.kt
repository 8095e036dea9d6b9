/*
 * Wires a UseCaseCallbacks object so that a successful wallet-info call goes to
 * WalletInfoResponseHandler2, a failure goes to WalletInfoErrorHandler and a cancellation goes to
 * CancellationHandler.
 */
package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class WalletInfoRequestBuilder(
    private val viewModel: ProfileViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        @Suppress("UNCHECKED_CAST")
        val typedCallbacks = callbacks
        typedCallbacks.onSuccess = WalletInfoResponseHandler2(viewModel)
        typedCallbacks.onError = WalletInfoErrorHandler(viewModel)
        typedCallbacks.onCancel = CancellationHandler
    }
}
