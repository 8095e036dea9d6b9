/*
 * Error callback that hides the progress bar first, then passes the ErrorModel to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.fxrate

import qa.ooredoo.omm.data.model.ErrorModel

class FxRateErrorHandler(private val viewModel: FxRateViewModel) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
