/*
 * Error callback for the recent payments request: it hides the progress bar, then passes the cast
 * error model to the presenter's error handling.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class RecentPaymentsErrorHandler2(
    private val presenter: PaymentsPresenter,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        presenter.showProgressBar(false, false)
        presenter.handleError(it as ErrorModel)
    }
}
