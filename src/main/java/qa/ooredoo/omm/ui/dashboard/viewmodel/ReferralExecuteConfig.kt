/*
 * Fills a UseCaseCallbacks so that success goes to VirtualCardListResponseHandler, errors to
 * TransferErrorHandler and cancel to NO_OP_7, all bound to one DashboardViewModel3.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ReferralExecuteConfig(
    private val owner: DashboardViewModel3
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = VirtualCardListResponseHandler(owner)
            onError = TransferErrorHandler(owner)
            onCancel = CancellationCallback.NO_OP_7
        }
    }
}
