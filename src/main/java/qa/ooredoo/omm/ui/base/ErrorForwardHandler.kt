package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback for the domestic workers request.
 */
class ErrorForwardHandler(private val viewModel: BaseViewModel) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        // Unlike the other error handlers, this one doesn't hide the progress bar itself.
        viewModel.handleError(it)
    }
}
