/*
 * Error callback for a base view model: it hides the progress bar first, then passes the error
 * model to the view model's handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel

class ErrorModelHandler3(private val viewModel: BaseViewModel) : (ErrorModel) -> Unit {

    override fun invoke(p: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(p)
    }
}
