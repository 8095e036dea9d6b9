/*
 * Fills a UseCaseCallbacks object: success goes to ExchangeHouseFieldsCallback, errors to
 * DomesticWorkerErrorHandler and cancellation to CANCEL_HANDLER_12, all bound to one view model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientRequestConfigurator(
    private val viewModel: ExchangeHouseViewModel
) : (Any) -> Unit {
    override fun invoke(cb: Any) {
        cb as UseCaseCallbacks
        cb.apply {
            onSuccess = ExchangeHouseFieldsCallback(viewModel)
            onError = DomesticWorkerErrorHandler(viewModel)
            cancellationHandler = CancellationHandler.CANCEL_HANDLER_12
        }
    }
}
