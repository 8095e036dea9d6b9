/*
 * Fills the request's UseCaseCallbacks for the presenter: RecentPaymentsResponseHandler on
 * success, RecentPaymentsErrorHandler2 on error and a shared cancellation constant. An argument of
 * any other type makes the cast throw.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecentPaymentsRequestBuilder(
    private val presenter: PaymentsPresenter,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as UseCaseCallbacks).run {
            onSuccess = RecentPaymentsResponseHandler(presenter)

            onError = RecentPaymentsErrorHandler2(presenter)

            onCancel = CancellationCallback.CALLBACK_19
        }
    }
}
