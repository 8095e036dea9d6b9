/*
 * Sets a use case's success and error callbacks to handlers that hold the exchange-house view
 * model, and sets its completion callback to a shared constant.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExchangeCallbackBinder(
    private val viewModel: ExchangeHouseViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(value: UseCaseCallbacks) {
        value.onSuccess = CommonResponseHandler5(viewModel)
        value.onError = DocsErrorModelHandler(viewModel)
        value.onComplete = DefaultErrorHandler.EXCHANGE_HOUSE_COMPLETE
    }
}
