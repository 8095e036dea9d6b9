/*
 * On an ErrorModel, calls showProgressBar with false and true, then forwards the error unchanged
 * to the view model's handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ThrowableErrorHandler2(
    private val viewModel: SendMoneyInternationalViewModel2
) : (ErrorModel) -> Unit {
    override fun invoke(value: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(value)
    }
}
