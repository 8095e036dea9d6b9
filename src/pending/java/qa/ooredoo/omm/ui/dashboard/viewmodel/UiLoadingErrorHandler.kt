package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hides the progress bar of [SendMoneyViewModel] and reports the error.
 */
class UiLoadingErrorHandler(
    private val vm: SendMoneyViewModel
) : Function1<Any, Unit> {
    /**
     * Hides the progress bar before reporting. A non-ErrorModel argument throws
     * ClassCastException.
     */
    override fun invoke(it: Any) {
        vm.showProgressBar(show = false, false)
        vm.handleError(errorModel = it as ErrorModel)
    }
}
