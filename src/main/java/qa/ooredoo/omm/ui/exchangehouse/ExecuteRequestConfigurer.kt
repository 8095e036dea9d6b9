/*
 * Sets a UseCaseCallbacks object's success handler to CountriesResponseHandler, its error handler
 * to ExchangeErrorHandler and its cancel handler to CANCEL_HANDLER_5, with both handlers sharing
 * the given view model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteRequestConfigurer(private val viewModel: ExchangeHouseViewModel) : Function1<UseCaseCallbacks, kotlin.Unit> {
    override fun invoke(request: UseCaseCallbacks): kotlin.Unit {
        with(request) {
            onSuccess =CountriesResponseHandler(viewModel)
            onError = ExchangeErrorHandler(viewModel)
            onCancel = CancellationHandler.CANCEL_HANDLER_5
        }
        return kotlin.Unit
    }
}
