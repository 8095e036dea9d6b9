package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * [HideLoadingOnErrorLambda]
 *
 * Hides the progress bar and passes the error on to the view model.
 */
class HideLoadingOnErrorLambda(private val viewModel: SendMoneyInternationalPreAuthViewModel) : (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        // Progress is hidden first, so it ends even if handleError throws.
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
    }
}
