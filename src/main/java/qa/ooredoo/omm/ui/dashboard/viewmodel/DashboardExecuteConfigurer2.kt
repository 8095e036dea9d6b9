/*
 * Installs a dashboard request's callbacks: success goes to AppGuideHandler, errors to
 * ErrorHandler and cancellation to CancellationCallback.NO_OP_9, all bound to one
 * DashboardViewModel3.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class DashboardExecuteConfigurer2(
    private val viewModel: DashboardViewModel3
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = AppGuideHandler(this.viewModel)
        p1.onError = ErrorHandler(this.viewModel)
        p1.onCancel = CancellationCallback.NO_OP_9
    }
}
