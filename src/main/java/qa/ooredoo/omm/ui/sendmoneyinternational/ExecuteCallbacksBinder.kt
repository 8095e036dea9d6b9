/*
 * Fills a use-case callback set for the international view model. Success, error and
 * unhandled-error paths each get their own handler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbacksBinder(private val viewModel: SendMoneyInternationalViewModel) : (UseCaseCallbacks) -> Unit {

    override fun invoke(p: UseCaseCallbacks) {
        p.onSuccess = RecipientDetailsHandler5(viewModel)
        p.onError = BankListErrorLambda(viewModel)
        // Unhandled errors share one DefaultErrorHandler instance rather than a per-view-model
        // handler.
        p.onUnhandledError = DefaultErrorHandler
    }
}
