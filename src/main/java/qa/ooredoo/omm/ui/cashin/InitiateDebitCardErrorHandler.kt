/*
 * Ends a failed debit-card initiation: hides the progress bar, then hands the error to the view
 * model.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.data.model.ErrorModel

class InitiateDebitCardErrorHandler(private val viewModel: CashInViewModel) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
