package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback of a base request: hides the progress dialog, then hands the error to the view
 * model, which publishes it for the screen to show.
 */
class ErrorDisplayAction(private val viewModel: BaseViewModel) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
