/*
 * Sets up the customer notifications use case so that a success goes to
 * CustomerNotificationsResponseHandler and an error hides the progress bar and reports the error.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the callbacks of the customer notifications request of [DashboardViewModel2].
 */
class CustomerNotificationsExecuteBlock(
    private val vm: DashboardViewModel2
) : Function1<Any?, Unit> {
    /**
     * The cast throws ClassCastException unless the argument is UseCaseCallbacks.
     */
    override fun invoke(runBlock: Any?) {
            (runBlock as UseCaseCallbacks).onSuccess = CustomerNotificationsResponseHandler(vm = vm)
            runBlock.onError = LoadingErrorMessageHandler(vm = vm)
            runBlock.onCancel = CancellationCallback.NO_OP_19
    }
}
