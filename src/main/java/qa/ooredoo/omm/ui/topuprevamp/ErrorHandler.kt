/*
 * Reacts to a failed use case by hiding the progress bar before passing the error on to the view
 * model.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(private val viewModel: TopUpRevampViewModel) : (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
