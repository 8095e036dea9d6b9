/*
 * Stops the progress indicator, then hands a failed request's ErrorModel to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel

class PaySalaryErrorHandler(private val viewModel: PaySalaryViewModel) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
