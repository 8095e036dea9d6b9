/*
 * Hides the progress bar, then hands the error to DashboardViewModel3's handleError, in that
 * order.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ViewModelErrorHandler(private val viewModel: DashboardViewModel3) : (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
