/*
 * Fills a use-case callback set: ValidateWorkerResponseHandler runs on success,
 * HideLoaderAndShowErrorHandler runs on error, and the shared validationCancel is the action.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class DeleteDomesticWorkerCallback(
    private val viewModel: PaySalaryViewModel
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callback: UseCaseCallbacks) {
        callback.onSuccess = ValidateWorkerResponseHandler(viewModel)
        callback.onError = HideLoaderAndShowErrorHandler(viewModel)
        callback.action = PaySalaryCancelHandler.validationCancel
    }
}
