/*
 * Hides the progress bar, then passes the ErrorModel to the view model's handleError.
 */
package qa.ooredoo.omm.ui.forgotmpin

import qa.ooredoo.omm.data.model.ErrorModel

class ForgotMpinErrorCallback(private val viewModel: ForgotMpinDoneViewModel) : (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
