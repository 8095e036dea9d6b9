package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class EnableVirtualCardErrorLambda(
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    /**
     * The progress bar is hidden before handleError, so a failed enable request clears the
     * spinner.
     */
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(isForAnimation = false, show = false)
        viewModel.handleError(error)
    }
}
