package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback of the enroll request in LoginSettingsViewModel.
 * Hides the progress bar and delegates the error to the base handler.
 */
class MpinEnrollErrorHandler(
    private val viewModel: LoginSettingsViewModel
) : Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        // The bar is hidden before handleError, so no error path leaves it spinning.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
