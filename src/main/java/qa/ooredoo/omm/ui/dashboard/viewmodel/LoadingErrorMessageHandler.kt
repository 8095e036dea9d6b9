package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hides the progress bar of [DashboardViewModel2] and reports the error of the
 * customer notifications request.
 */
class LoadingErrorMessageHandler(
    private val vm: DashboardViewModel2
) : Function1<Any?, Unit> {
    /**
     * Hides the progress bar before reporting the notifications error. A non-ErrorModel argument
     * throws.
     */
    override fun invoke(it: Any?) {
        vm.showProgressBar(false, false)
        vm.handleError(errorModel = it as ErrorModel)
    }
}
