/*
 * Fills a use-case callback set for worker creation: DomesticWorkerResponseHandler runs on
 * success, DomesticWorkerErrorHandler on error, and the shared resendCancel is the action.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class DomesticWorkerRequestBuilder(
    private val viewModel: PaySalaryViewModel
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callback: UseCaseCallbacks) {
        callback.onSuccess = DomesticWorkerResponseHandler(viewModel)
        callback.onError = DomesticWorkerErrorHandler(viewModel)
        callback.action = PaySalaryCancelHandler.resendCancel
    }
}
