package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hides the progress bar and passes the error on to the view model.
 */
class ErrorHandler3(
    private val viewModel: SendMoneyInternationalViewModel6,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // The input must be an ErrorModel; otherwise the cast throws ClassCastException.
        val error = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
