package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hides the progress bar of [SendMoneyInternationalViewModel] and reports the error.
 */
class UiLoadingErrorHandler(
    private val vm: SendMoneyInternationalViewModel
) : Function1<Any?, Unit> {
    /**
     * Hides the progress bar before reporting. A non-ErrorModel argument throws
     * ClassCastException.
     */
    override fun invoke(it: Any?) {
        vm.showProgressBar(false, false)
        vm.handleError(errorModel = it as ErrorModel)
    }
}
