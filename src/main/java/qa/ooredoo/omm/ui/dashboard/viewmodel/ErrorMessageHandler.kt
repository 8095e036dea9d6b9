package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Reports an error of the enable-virtual-card request through [DashboardViewModel3].
 */
class ErrorMessageHandler(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    /**
     * Only reports the error and leaves the progress bar as it is. A non-ErrorModel argument
     * throws.
     */
    override fun invoke(it: Any?) {
            vm.handleError(errorModel = it as ErrorModel)
    }
}
