package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback for the customer transaction limit request.
 */
class ExecuteErrorHandler(
    private val viewModel: BaseViewModel,
    private val isBtn: Boolean,
) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        // Uses the same isBtn as the request, so the matching progress bar is hidden before the
        // error is handled.
        viewModel.showProgressBar(false, isBtn)
        viewModel.handleError(it)
    }
}
