/*
 * Sets up the transaction history use case so that a success rebuilds the dashboard list, and an
 * error hides the progress bar and reports the error.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the callbacks of the transaction history request of [DashboardViewModel2].
 */
class TransactionHistoryExecuteBlock(
    private val vm: DashboardViewModel2
) : Function1<Any?, Unit> {
    /**
     * Throws ClassCastException if the argument is not UseCaseCallbacks.
     */
    override fun invoke(runBlock: Any?) {
            (runBlock as UseCaseCallbacks).onSuccess = TransactionHistoryResponseHandler(vm = vm)
            runBlock.onError = DashboardLoadingErrorHandler(vm = vm)
            runBlock.onCancel = CancellationCallback.NO_OP_18
    }
}
