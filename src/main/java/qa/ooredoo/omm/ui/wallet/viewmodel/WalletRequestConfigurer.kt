/*
 * Wires a wallet request's callbacks: success and error handlers built around the given view
 * model, and a fixed cancellation handler.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class WalletRequestConfigurer(val viewModel: WalletViewModel) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = AttachmentResponseHandler(viewModel)
        callbacks.onError = ErrorHandlerNoLoadingAlt(viewModel)
        callbacks.cancellation = CancellationHandler.cancelSeven
    }
}
