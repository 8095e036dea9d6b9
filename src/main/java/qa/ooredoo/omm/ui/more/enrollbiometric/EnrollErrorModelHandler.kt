package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Handles a raw ErrorModel: hides the progress bar and
 * passes the error to the ViewModel's error handling.
 */
class EnrollErrorModelHandler(
    private val viewModel: EnrollBiometricViewModel
) : (ErrorModel) -> Unit {
    override operator fun invoke(error: ErrorModel) {
        // The progress bar is hidden first, whatever handleError then does.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
