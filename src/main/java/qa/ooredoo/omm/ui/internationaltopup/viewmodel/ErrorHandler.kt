/*
 * Error callback that hides the progress bar, then hands the error model to the view model's
 * handler.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(private val viewModel: InternationalTopUpViewModel) : (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(throwable)
    }
}
