/*
 * Error callback that hides the progress bar, then passes the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorHandler(private val viewModel: ProfileViewModel) : (ErrorModel) -> Unit {
    override fun invoke(data: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(data)
    }
}
