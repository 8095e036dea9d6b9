/*
 * Error callback that hides the progress bar, passing true as its second flag, then hands the
 * error to the view model.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.data.model.ErrorModel

class CashOutErrorHandler(private val viewModel: CashOutViewModel) : (ErrorModel) -> Unit {
    override fun invoke(response: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(response)
    }
}
