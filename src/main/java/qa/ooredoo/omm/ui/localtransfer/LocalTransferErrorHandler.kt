package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hides the progress bar first, then passes the error to the view model's own error handling.
 */
class LocalTransferErrorHandler(val viewModel: LocalTransferViewModel) : (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }

}
