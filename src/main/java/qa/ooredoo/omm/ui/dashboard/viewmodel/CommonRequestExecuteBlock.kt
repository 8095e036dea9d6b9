/*
 * Sets up a use case's callbacks so that a success publishes the common response and an error
 * reaches the view model's error handling; cancellation gets a shared constant.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the callbacks of a common request of [DashboardViewModel3].
 */
class CommonRequestExecuteBlock(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    /**
     * The cast throws ClassCastException if the argument is not UseCaseCallbacks.
     */
    override fun invoke(runBlock: Any?) {
            (runBlock as UseCaseCallbacks).onSuccess = CommonResponseHandler(vm = vm)
            runBlock.onError = ErrorOnlyHandler(vm = vm)
            runBlock.onCancel = CancellationCallback.NO_OP_6
    }
}
