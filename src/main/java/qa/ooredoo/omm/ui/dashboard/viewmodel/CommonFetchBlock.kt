package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the success and error callbacks of a request of [DashboardViewModel3].
 */
class CommonFetchBlock(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    /**
     * Unlike the other blocks, this one does not assign executionMode, so it keeps its existing
     * value.
     */
    override fun invoke(runBlock: Any?) {
            (runBlock as UseCaseCallbacks).onSuccess = QmpRegistrationResponseLambda(vm)
            runBlock.onError = LoadingErrorHandler(vm = vm)
    }
}
