/*
 * When showProgress is set, hides the progress bar, then hands the error model to the view model.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandlerWithProgress(
    private val viewModel: PaySalaryViewModel,
    private val showProgress: Boolean
) : (ErrorModel) -> Unit {
    override fun invoke(model: ErrorModel) {
        if (showProgress) viewModel.showProgressBar(false, false)
        viewModel.handleError(model)
    }
}
