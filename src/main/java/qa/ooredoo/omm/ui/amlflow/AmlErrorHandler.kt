/*
 * Submit-call error callback: hides the progress bar, then hands the error to handleError.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.ErrorModel

class AmlErrorHandler(private val viewModel: AmlViewModel) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
