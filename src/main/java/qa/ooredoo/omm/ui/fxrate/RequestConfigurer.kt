/*
 * Wires the currency-list request callbacks: success goes to CurrencyListHandler for this country,
 * errors go to FxRateErrorHandler, and cancellation goes to the shared handler of kind 0.
 */
package qa.ooredoo.omm.ui.fxrate

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RequestConfigurer(private val viewModel: FxRateViewModel,
                        private val countryCode: String) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CurrencyListHandler(viewModel, countryCode)
        callbacks.onError = FxRateErrorHandler(viewModel)
        callbacks.onCancel = CancellationHandler.CANCELLATION_HANDLER_0
    }
}
