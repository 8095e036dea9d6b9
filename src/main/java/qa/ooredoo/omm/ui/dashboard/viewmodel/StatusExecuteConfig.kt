/*
 * Fills a UseCaseCallbacks for the referral status call and passes status on to
 * ReferralStatusHandler, which picks its message from it; errors go to StatusErrorHandler and
 * cancel to NO_OP_14.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class StatusExecuteConfig(
    private val status: String, private val owner: DashboardViewModel3
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = ReferralStatusHandler(status, owner)
            onError = StatusErrorHandler(owner)
            onCancel = CancellationCallback.NO_OP_14
        }
    }

}
