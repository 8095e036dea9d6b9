package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * [HideLoadingOnThrowableLambda]
 *
 * Hides the progress bar and passes the error on to the view model.
 */
class HideLoadingOnThrowableLambda(private val viewModel: BaseViewModel) : (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        // Progress is hidden first, so it ends even if handleError throws.
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
    }
}
