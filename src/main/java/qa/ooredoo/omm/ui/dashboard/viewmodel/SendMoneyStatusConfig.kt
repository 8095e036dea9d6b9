/*
 * Fills a UseCaseCallbacks for DashboardViewModel2: success goes to SendMoneyFinishHandler, errors
 * to SendMoneyErrorHandler, and cancel to NO_OP_20.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SendMoneyStatusConfig(
    private val owner: DashboardViewModel2
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = SendMoneyFinishHandler(owner)
            onError = SendMoneyErrorHandler(owner)
            onCancel = CancellationCallback.NO_OP_20
        }
    }

}
