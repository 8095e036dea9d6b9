package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ErrorModel

/** Error callback: hides the progress bar and passes the error to [ValteTecViewModel]. */
class ValteTecErrorLambda(
    private val viewModel: ValteTecViewModel
) : (Any) -> Unit {
    /**
     * The payload must be an ErrorModel or the cast throws. The progress bar is hidden before the
     * error is handled.
     */
    override fun invoke(throwable: Any) {
        val errorModel = throwable as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
