/*
 * Hides the progress bar, then passes the error to the view model's error handling.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel

class ValidateIdErrorHandler(
    private val viewModel: PaySalaryViewModel
) : (ErrorModel) -> Unit {
    override fun invoke(model: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(model)
    }
}
