/*
 * Hides the progress bar, passing true as the second flag, then hands the error to the view model.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.data.model.ErrorModel

class PreAuthErrorHandler(private val viewModel: CashInViewModel) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
