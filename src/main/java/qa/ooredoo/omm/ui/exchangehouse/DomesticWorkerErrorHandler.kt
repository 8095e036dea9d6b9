/*
 * Error callback that hides the progress bar before passing the error on to the view model's
 * handler.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class DomesticWorkerErrorHandler(private val viewModel: ExchangeHouseViewModel) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
