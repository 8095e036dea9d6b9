/*
 * Error callback for the international send-money view model: it hides the progress bar, then
 * hands the error model to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorCallback(private val viewModel: SendMoneyInternationalViewModel) : (ErrorModel) -> Unit {

    override fun invoke(p: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(p)
    }
}
