/*
 * Casts the failure to ErrorModel, hides the progress bar, then passes the error to the view
 * model's handler.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(
    private val viewModel: AmlViewModel
) :
    (Any) -> Unit {

    override fun invoke(it: Any) {
        val errModel = it as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errModel)
    }
}
