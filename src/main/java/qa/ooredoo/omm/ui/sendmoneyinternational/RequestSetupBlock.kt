/*
 * Fills in a bank-list request's callbacks: BankListResponseHandler10 takes the success,
 * ErrorHandlerLambda the error, and the BANK_LIST default handler any exception.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RequestSetupBlock(private val viewModel: SendMoneyInternationalViewModel2) : (UseCaseCallbacks) -> Unit {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = BankListResponseHandler10(viewModel)
        useCaseCallbacks.onError = ErrorHandlerLambda(viewModel)
        useCaseCallbacks.onException = DefaultErrorHandler.BANK_LIST
    }
}
