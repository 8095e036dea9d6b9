/*
 * Error callback that hides the progress bar, shows an error sheet with the not-available message
 * and empty other texts, and still passes the error on to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ErrorModel

internal class NotAvailableErrorHandler(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1),
    (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, false)
        val msg = viewModel.application.getString(R.string.txt_not_avl)
        viewModel.showErrorSheet("", msg, "")
        viewModel.handleError(errorModel)
    }
}
