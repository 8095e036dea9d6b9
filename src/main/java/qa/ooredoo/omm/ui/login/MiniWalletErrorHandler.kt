package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback of the mini-wallet customer creation (LoginViewModel3).
 * Hides the progress bar and delegates the error to the base handler.
 */
class MiniWalletErrorHandler(
    private val viewModel: LoginViewModel3
) : Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        // True is passed as the second flag, matching MiniWalletSuccessHandler for this view
        // model.
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
