package qa.ooredoo.omm.ui.ooredoowallet

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures [UseCaseCallbacks] for a wallet use case call.
 *
 * Sets the success, error and cancellation handlers.
 */
class WalletUseCaseConfigurator(private val viewModel: WalletViewModel) : (UseCaseCallbacks) -> Unit {
    /**
     * Success responses go to WalletResponseHandler, which publishes CommonResponse results to the
     * same viewModel's messageLiveData.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        // Handle successful responses
        callbacks.onSuccess = WalletResponseHandler(viewModel)

        // Handle errors
        callbacks.onError = ErrorHandler(viewModel)

        callbacks.onCancel = CancellationHandler.IGNORE_CANCELLATION
    }
}
