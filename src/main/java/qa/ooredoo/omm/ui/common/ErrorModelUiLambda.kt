/*
 * Error callback for CommonViewModel3: hides the progress bar, then passes the ErrorModel to
 * handleError.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelUiLambda(
    private val viewModel: CommonViewModel3
) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
