/*
 * Sets callbacks so success goes to BankListResponseHandler8 and errors go to
 * ThrowableErrorHandler2, both bound to the view model, with a new DefaultErrorHandler as
 * errorHandler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SendMoneyUseCaseInitializer(
    private val viewModel: SendMoneyInternationalViewModel2
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = BankListResponseHandler8(viewModel)
        useCaseCallbacks.onError = ThrowableErrorHandler2(viewModel)
        useCaseCallbacks.errorHandler = DefaultErrorHandler()
    }
}
