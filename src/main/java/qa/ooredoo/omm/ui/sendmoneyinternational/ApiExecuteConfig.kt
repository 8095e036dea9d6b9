/*
 * Run against a use case's callbacks holder, it routes success to a
 * RemittanceTransactionResponseHandler built from the sender flag, view model and call-next flag,
 * failure to ErrorHandlerCallback2, and errors to CancellationCallback.CASE_6.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Sets the success, failure and error callbacks of the use case. */
class ApiExecuteConfig(
    private val isSender: Boolean,
    private val viewModel: SendMoneyInternationalViewModel3,
    private val isCallNextApi: Boolean,
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        val callbacks = p1
        val sender = isSender
        val vm = viewModel
        val callNext = isCallNextApi
        callbacks.onSuccess = RemittanceTransactionResponseHandler(sender, viewModel, callNext)
        callbacks.onFailure = ErrorHandlerCallback2(viewModel)
        callbacks.errorHandler = CancellationCallback.CASE_6
    }
}
