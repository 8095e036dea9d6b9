/*
 * Sets the bank search's callbacks: success and error go to handlers bound to the view model, and
 * errorHandler gets a new CancellationCallback.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BankSearchUseCaseInitializer(
    private val viewModel: BankSearchViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = BankSearchSuccessHandler(viewModel)
        useCaseCallbacks.onError = BankSearchErrorHandler(viewModel)
        useCaseCallbacks.errorHandler = CancellationCallback()
    }
}
