/*
 * Error callback for PaymentViewModel2: it forwards isProgressBtn to showProgressBar while hiding
 * progress, then hands the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class PreAuthErrorHandler(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
) : (Any) -> Unit {

    override fun invoke(e: Any) {
        val error = e as ErrorModel
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(error)
    }
}
