/*
 * Given a use case's callbacks holder, it sends success to CountryListResponseHandler and failure
 * to ErrorDialogCallback, both bound to the held view model, with the shared DefaultErrorHandler
 * for errors.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Sets the success, failure and error callbacks of the use case. */
class ExecuteConfigurator2(
    private val apiExecuteOuter: SendMoneyInternationalViewModel4,
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        val callbacks = p1
        val sendMoneyViewModel = apiExecuteOuter
        callbacks.onSuccess = CountryListResponseHandler(apiExecuteOuter)
        callbacks.onFailure = ErrorDialogCallback(apiExecuteOuter)
        callbacks.errorHandler = DefaultErrorHandler.instance
    }
}
