/*
 * Error callback for DashboardViewModel3: hides the spinner, then passes the ErrorModel to
 * handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(
    private val viewModel: DashboardViewModel3
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A hard cast: any other type, or null, throws ClassCastException before the spinner is
        // hidden.
        val errorModel = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
