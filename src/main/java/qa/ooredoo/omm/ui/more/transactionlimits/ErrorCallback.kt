/*
 * Handles a failed limits request: the progress bar is hidden first, then the error goes to the
 * view model's handleError.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorCallback(private val viewModel: TransactionLimitsViewModel) :
    (ErrorModel) -> kotlin.Unit {

    override fun invoke(error: ErrorModel) {
        viewModel.run {
            showProgressBar(false, false)
            handleError(error)
        }
    }
}
