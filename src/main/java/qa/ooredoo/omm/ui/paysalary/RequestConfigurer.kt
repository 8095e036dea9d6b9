/*
 * Fills a use-case callback holder with the pay-salary view model's handlers before a request
 * runs.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * [UseCaseCallbacks] wiring: success → [PaySalaryResponseHandler], error → hide the
 * progress bar and handle the error, cancel → [PaySalaryCancelHandler.historyCancel].
 */
class RequestConfigurer(
    private val viewModel: PaySalaryViewModel,
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(requestCallback: UseCaseCallbacks) {
        requestCallback.onSuccess = PaySalaryResponseHandler(viewModel)
        requestCallback.onError = { it: ErrorModel ->
            viewModel.apply {
                // Unlike ThrowableErrorHandler, this passes true as the second flag when hiding
                // the progress bar, then hands the error to the view model.
                showProgressBar(false, true)
                handleError(it)
            }
            Unit
        }
        requestCallback.cancelHandler = PaySalaryCancelHandler.historyCancel
    }
}
