/*
 * Error callback for DashboardViewModel calls: hides the progress bar, then hands the ErrorModel
 * to the view model's error handling.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class AmlErrorLambda(
    private val viewModel: DashboardViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
