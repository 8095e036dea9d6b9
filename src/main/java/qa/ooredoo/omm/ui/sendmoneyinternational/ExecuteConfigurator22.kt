/*
 * Given a use case's callbacks holder, it sends success to TxnStatusResponseHandler and failure to
 * ErrorHandlerCallback, both bound to the held view model, with CancellationHandler.HANDLER_THREE
 * for errors.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Sets the success, failure and error callbacks of the use case. */
class ExecuteConfigurator22(
    private val sendMoneyViewModel: SendMoneyViewModel2,
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        val callbacks = p1
        val sendMoneyViewModel = sendMoneyViewModel
        callbacks.onSuccess = TxnStatusResponseHandler(sendMoneyViewModel)
        callbacks.onFailure = ErrorHandlerCallback(sendMoneyViewModel)
        callbacks.errorHandler = CancellationHandler.HANDLER_THREE
    }
}
