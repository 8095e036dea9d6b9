/*
 * Sets callbacks so success goes to FxRateResponseHandler3 with the view model and captured
 * recipient info, errors go to RecipientErrorHandler, and errorHandler becomes
 * CancellationCallback.CASE_0.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientInfoUseCaseInitializer(
    private val viewModel: SendMoneyInternationalPreAuthViewModel,
    private val recipientInfo: CapturedRecipientInfo
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = FxRateResponseHandler3(viewModel, recipientInfo)
        useCaseCallbacks.onError = RecipientErrorHandler(viewModel)
        useCaseCallbacks.errorHandler = CancellationCallback.CASE_0
    }
}
