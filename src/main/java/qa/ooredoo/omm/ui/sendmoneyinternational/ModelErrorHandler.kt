/*
 * Handles a use-case error by calling showProgressBar(false, false) and then passing the error
 * unchanged to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ModelErrorHandler(
    private val viewModel: SendMoneyInternationalViewModel
) : (ErrorModel) -> Unit {
    override fun invoke(value: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(value)
    }
}
