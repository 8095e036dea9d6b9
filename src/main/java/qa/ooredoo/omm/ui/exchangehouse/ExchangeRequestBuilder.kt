/*
 * Fills in a UseCaseCallbacks object for the exchange request: success goes to
 * PostExchangeSuccessHandler, errors to ShowExchangeErrorHandler, and the status is tagged
 * exchangeRequest.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExchangeRequestBuilder(
    private val viewModel: ExchangeHouseViewModel2
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = PostExchangeSuccessHandler(viewModel)
        callbacks.onError = ShowExchangeErrorHandler(viewModel)
        callbacks.executeStatus = ExecuteStatus.exchangeRequest
    }
}
