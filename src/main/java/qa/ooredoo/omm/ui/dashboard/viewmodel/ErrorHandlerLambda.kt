/*
 * Error callback that passes the ErrorModel straight to DashboardViewModel3's error handling and
 * leaves the progress bar as it is.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorHandlerLambda(
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        viewModel.handleError(error)
    }
}
