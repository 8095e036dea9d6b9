/*
 * Error callback that hides the progress bar with both flags false, then passes the error to the
 * view model's handleError.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel

internal class HideLoaderAndShowErrorHandler(
    private val viewModel: PaySalaryViewModel
) : Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
