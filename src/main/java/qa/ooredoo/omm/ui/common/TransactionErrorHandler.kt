/*
 * Casts the value to ErrorModel, hides the progress bar, then hands the error to the view model.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel

class TransactionErrorHandler(
    private val viewModel: TransferViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
