/*
 * Error callback for OtpViewModel: hides the progress bar, then passes the ErrorModel to
 * handleError.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelLambda(
    private val viewModel: OtpViewModel
) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
