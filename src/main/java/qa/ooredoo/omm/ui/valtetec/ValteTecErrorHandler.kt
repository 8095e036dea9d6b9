/*
 * Hides the progress bar, then passes the error to the view model's error handling.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ErrorModel

class ValteTecErrorHandler(private val viewModel: ValteTecViewModel) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
