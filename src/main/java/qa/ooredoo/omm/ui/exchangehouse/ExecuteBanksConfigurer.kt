/*
 * Fills a UseCaseCallbacks object so success goes to ValidateAccountCallback, errors go to
 * ExchangeHouseErrorHandler, and cancellation goes to the shared CANCEL_HANDLER_14, with both
 * handlers bound to one view model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteBanksConfigurer(private val viewModel: ExchangeHouseViewModel) : Function1<UseCaseCallbacks, kotlin.Unit> {
    override fun invoke(request: UseCaseCallbacks): kotlin.Unit {
        with(request) {
            onSuccess = ValidateAccountCallback(viewModel)
            onError = ExchangeHouseErrorHandler(viewModel)
            onCancel = CancellationHandler.CANCEL_HANDLER_14
        }
        return kotlin.Unit
    }
}
