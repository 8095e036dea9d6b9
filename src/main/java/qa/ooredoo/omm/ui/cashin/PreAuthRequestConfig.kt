/*
 * Sets up the callbacks for the pre-auth request sent when isQnbPreAuthEnabled is true, using the
 * pre-auth success and error handlers.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class PreAuthRequestConfig(private val viewModel: CashInViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = PreAuthSuccessHandler(viewModel)
        callbacks.onError = PreAuthErrorHandler(viewModel)
        callbacks.cancelHandler = CancellationNoOpHandler.noOpHandler2
    }
}
