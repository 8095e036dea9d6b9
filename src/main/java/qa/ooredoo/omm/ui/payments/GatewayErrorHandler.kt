/*
 * Same error path on PaymentsPresenter: calls showProgressBar(false, false), then passes the error
 * to handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

internal class GatewayErrorHandler(
    private val presenter: PaymentsPresenter,
) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
            presenter.showProgressBar(false, false)
            presenter.handleError(error)
    }
}
