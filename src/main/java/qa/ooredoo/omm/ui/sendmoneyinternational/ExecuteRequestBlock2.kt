/*
 * Fills a request's callback set for the exchange house view model with a delivery option handler
 * on success, an error handler on failure and a shared fallback constant.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteRequestBlock2(
    private val viewModel: ExchangeHouseViewModel,
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
      callbacks.success = DeliveryOptionResponseHandler(viewModel)
      callbacks.failure = ErrorModelHandler5(viewModel)
      callbacks.fallback = DefaultErrorHandler.EXECUTE_REQUEST_FALLBACK
    }
  }
