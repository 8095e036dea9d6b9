/*
 * Use-case error callback: calls the view model's showProgressBar(false, false), then hands the
 * error to handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

internal class EasyPayAuthCallback(
    private val viewModel: PaymentViewModel,
) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
