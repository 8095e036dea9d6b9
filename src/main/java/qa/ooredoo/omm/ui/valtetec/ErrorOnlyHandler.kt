/*
 * Error callback that hides the progress bar and passes the ErrorModel to handleError; other types
 * throw ClassCastException.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorOnlyHandler(private val viewModel: ValteTecViewModel) : (Any) -> Unit {
    override fun invoke(error: Any) {
        error as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
