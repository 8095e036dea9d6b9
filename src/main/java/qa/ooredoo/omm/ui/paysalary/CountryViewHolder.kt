/*
 * Error callback that hides the progress bar with its second flag set to true, then passes the
 * error to handleError.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel

internal class CountryViewHolder(
    private val viewModel: PaySalaryViewModel
) : Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
