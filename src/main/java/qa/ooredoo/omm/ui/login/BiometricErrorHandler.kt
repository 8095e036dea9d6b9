package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback of the enroll request in LoginViewModel.
 * Hides the progress bar and delegates the error to the base handler.
 */
class BiometricErrorHandler(
    private val viewModel: LoginViewModel
) : Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        // The progress bar is hidden first, so the error shows without it.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
