/*
 * Fills a UseCaseCallbacks instance, overwriting any earlier handlers, with success and error
 * handlers built around one view model and the shared CANCEL_HANDLER_6 cancellation.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ExchangeHouseUseCaseLambda(
    private val viewModel: ExchangeHouseViewModel
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ExchangeBanksCallback(viewModel)
        callbacks.onError = RemittanceErrorHandler(viewModel)
        callbacks.cancellation = CancellationHandler.CANCEL_HANDLER_6
    }
}
