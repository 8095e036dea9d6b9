/*
 * Error callback for a DashboardViewModel request that hides the progress bar and then passes the
 * error to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class WalletErrorHandler(private val viewModel: DashboardViewModel) : Lambda<Unit>(1),
    (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
