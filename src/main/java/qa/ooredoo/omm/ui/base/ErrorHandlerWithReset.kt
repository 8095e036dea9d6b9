package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback that hides the progress bar before handling the error.
 */
class ErrorHandlerWithReset(private val viewModel: BaseViewModel) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        // Always hides the non-button progress bar, whichever bar the request showed.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
