/*
 * Sets the callbacks for a pay-salary request. Success goes to PaySalaryValidateHandler, errors
 * hide the progress bar before being handled, and cancellation uses PaySalaryCancelHandler.none.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// class: PaySalaryRequestConfigurer
class PaySalaryRequestConfigurer(private val viewModel: PaySalaryViewModel) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        val viewModel = this.viewModel
        callbacks.onSuccess = PaySalaryValidateHandler(viewModel)
        callbacks.onError = { error ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        }
        callbacks.onCancel = PaySalaryCancelHandler.none
    }
}
