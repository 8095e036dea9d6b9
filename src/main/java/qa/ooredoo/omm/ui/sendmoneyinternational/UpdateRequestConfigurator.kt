/*
 * Fills a UseCaseCallbacks for SendMoneyInternationalViewModel3 with CommonResponseHandler6 on
 * success, ErrorHandler on error and CancellationCallback.CASE_10 on cancel.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UpdateRequestConfigurator(
    private val viewModel: SendMoneyInternationalViewModel3
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(useCase: UseCaseCallbacks) {
        useCase.onSuccess = CommonResponseHandler6(viewModel)
        useCase.onError = ErrorHandler(viewModel)
        useCase.onCancel = CancellationCallback.CASE_10
    }
}
