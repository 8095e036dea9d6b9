/*
 * Reacts to an ErrorModel by calling showProgressBar(false, false) and then handleError on the
 * view model, in that order.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ThrowableErrorHandlerQuiet(
    private val viewModel: SendMoneyInternationalViewModel6
) : (ErrorModel) -> Unit {
    override fun invoke(value: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(value)
    }
}
