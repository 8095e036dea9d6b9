/*
 * Passes a failed request's error to the view model's handleError without touching the progress
 * bar.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Reports an error through [DashboardViewModel3].
 */
class ErrorOnlyHandler(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
            // Throws ClassCastException if the value is not an ErrorModel.
            vm.handleError(errorModel = it as ErrorModel)
    }
}
