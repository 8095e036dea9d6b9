package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback: hides the progress bar and passes the error on to the
 * view model's error handling.
 */
class ErrorModelHandler(
    private val owner: RemittancePurposeViewModel,
) : Function1<ErrorModel, Unit> {
    override fun invoke(throwable: ErrorModel) {
        // The progress bar is hidden before the error is handed on.
        owner.showProgressBar(false, true)
        owner.handleError(throwable)
    }
}
