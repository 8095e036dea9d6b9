/*
 * Points a UseCaseCallbacks object's success and error slots at recent-payments handlers that both
 * receive the presenter, and its cancel slot at a shared callback constant.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Use-case callbacks for [PaymentsPresenter].
 */
class PaymentsPresenterCallbacks(private val presenter: PaymentsPresenter) : (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        val useCase = p1
        useCase.onSuccess = RecentPaymentsResultHandler(this@PaymentsPresenterCallbacks.presenter)
        useCase.onError = RecentPaymentsErrorHandler(this@PaymentsPresenterCallbacks.presenter)
        useCase.onCancel = CancellationCallback.CALLBACK_23
    }
}
