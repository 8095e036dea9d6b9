/*
 * For each reported ErrorModel, calls showProgressBar(false, true) on the pre-auth view model and
 * then passes the error to its handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ThrowableErrorDisplayHandler(
    private val viewModel: SendMoneyInternationalPreAuthViewModel
) : (ErrorModel) -> Unit {
    override fun invoke(value: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(value)
    }
}
