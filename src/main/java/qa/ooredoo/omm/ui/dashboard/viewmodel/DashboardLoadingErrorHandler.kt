package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hides the progress bar of [DashboardViewModel2] and reports the error of the
 * transaction history request.
 */
class DashboardLoadingErrorHandler(
    private val vm: DashboardViewModel2
) : Function1<Any?, Unit> {
    /**
     * Hides the progress bar before reporting the history error. A non-ErrorModel argument throws
     * ClassCastException.
     */
    override fun invoke(it: Any?) {
            vm.showProgressBar(false, false)
            vm.handleError(errorModel = it as ErrorModel)
    }
}
