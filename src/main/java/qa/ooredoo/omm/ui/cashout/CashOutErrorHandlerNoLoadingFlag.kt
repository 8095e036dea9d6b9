/*
 * Works like the other cash-out error callback, except it passes false as the progress bar's
 * second flag.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.data.model.ErrorModel

class CashOutErrorHandlerNoLoadingFlag(private val viewModel: CashOutViewModel) : (ErrorModel) -> Unit {
    override fun invoke(response: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(response)
    }
}
