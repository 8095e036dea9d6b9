/*
 * Hides the progress bar, with the second flag true, before passing the error on.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel

class ValidateSubscriptionErrorHandler(
    private val viewModel: PaySalaryViewModel
) : (ErrorModel) -> Unit {
    override fun invoke(model: ErrorModel) {
        viewModel.showProgressBar(false, true); viewModel.handleError(model)
    }
}
