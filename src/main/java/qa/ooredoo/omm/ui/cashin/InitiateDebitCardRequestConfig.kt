/*
 * Sets up the callbacks for the debit-card initiation request: success goes to
 * InitiateDebitCardSuccessHandler and errors to InitiateDebitCardErrorHandler.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class InitiateDebitCardRequestConfig(private val viewModel: CashInViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = InitiateDebitCardSuccessHandler(viewModel)
        callbacks.onError = InitiateDebitCardErrorHandler(viewModel)
        callbacks.cancelHandler = CancellationNoOpHandler.noOpHandler3
    }
}
