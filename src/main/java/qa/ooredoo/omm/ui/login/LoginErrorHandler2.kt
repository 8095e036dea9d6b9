package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback of the LoginViewModel4 use case.
 * Hides the progress bar and delegates the error to the base handler.
 */
class LoginErrorHandler2(
    private val viewModel: LoginViewModel4
) : Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        // The bar is hidden before handleError, so a failure never leaves it spinning.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
