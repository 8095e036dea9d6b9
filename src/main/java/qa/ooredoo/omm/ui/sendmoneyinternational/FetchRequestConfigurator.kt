/*
 * Fills a UseCaseCallbacks with success, error and cancel handlers. The success and error handlers
 * both wrap the same SendMoneyInternationalViewModel3, and CASE_3 handles cancellation.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class FetchRequestConfigurator(
    private val viewModel: SendMoneyInternationalViewModel3
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(useCase: UseCaseCallbacks) {
        useCase.apply {
            onSuccess = AdditionalInfoResponseHandler(viewModel)
            onError = LoadingErrorHandler(viewModel)
            onCancel = CancellationCallback.CASE_3
        }
    }
}
