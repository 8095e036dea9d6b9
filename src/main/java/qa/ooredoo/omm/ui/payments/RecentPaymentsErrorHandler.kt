/*
 * Error callback for the recent-payments request: it casts the error to ErrorModel, hides progress
 * on PaymentsPresenter, then passes the error to handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class RecentPaymentsErrorHandler(
    private val presenter: PaymentsPresenter,
) : (Any) -> Unit {

    override fun invoke(e: Any) {
        val error = e as ErrorModel
        presenter.showProgressBar(false, false)
        presenter.handleError(error)
    }
}
