/*
 * Sets up the enable-virtual-card use case so that a success publishes the response, an error is
 * reported through the view model, and cancellation gets a shared constant.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the callbacks of the enable-virtual-card request of [DashboardViewModel3].
 */
class EnableVirtualCardExecuteBlock(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    /**
     * Throws ClassCastException if the argument is not UseCaseCallbacks.
     */
    override fun invoke(runBlock: Any?) {
            (runBlock as UseCaseCallbacks).onSuccess = EnableVirtualCardResponseHandler(vm = vm)
            runBlock.onError = ErrorMessageHandler(vm = vm)
            runBlock.onCancel = CancellationCallback.NO_OP_13
    }
}
