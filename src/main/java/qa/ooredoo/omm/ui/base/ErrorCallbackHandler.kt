/*
 * Error callback that hides the progress indicator chosen by isProgressBtn, then passes the error
 * to handleError.
 */
package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorCallbackHandler(
    private val viewModel: BaseViewModel, private val isProgressBtn: Boolean
) : (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(errorModel)
    }
}
