package qa.ooredoo.omm.ui.ooredoowallet

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Handles error responses by hiding the progress bar and forwarding them to the ViewModel.
 */
class WalletErrorHandler(private val viewModel: WalletViewModel) : (ErrorModel) -> Unit {
    /**
     * The progress bar is hidden before the error is handed on, so it is cleared even if
     * handleError shows something else.
     */
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
