package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

// Error handler lambda for processing error states from ViewModel
class ErrorHandlerLambda5(private val viewModel: SendMoneyInternationalViewModel) : Function1<ErrorModel, Unit> {
    /**
     * Progress is hidden before the error is handled, so the indicator does not stay up over it.
     */
    override fun invoke(errorModel: ErrorModel) {
        // Hide loading progress indicator
        viewModel.showProgressBar(false, false)
        // Handle and display the error
        viewModel.handleError(errorModel)
    }
}
