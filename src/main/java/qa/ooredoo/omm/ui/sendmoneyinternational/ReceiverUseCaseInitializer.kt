/*
 * Sets the receiver request's callbacks: success and error go to Receiver handlers bound to the
 * view model, and errorHandler gets a new DefaultErrorHandler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ReceiverUseCaseInitializer(
    private val viewModel: SendMoneyInternationalViewModel6
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = ReceiverSuccessHandler(viewModel)
        useCaseCallbacks.onError = ReceiverErrorHandler(viewModel)
        useCaseCallbacks.errorHandler = DefaultErrorHandler()
    }
}
