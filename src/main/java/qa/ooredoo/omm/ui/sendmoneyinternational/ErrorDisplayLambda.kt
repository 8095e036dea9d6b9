package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

// Lambda that handles error display from ExchangeHouseViewModel
class ErrorDisplayLambda(private val viewModel: ExchangeHouseViewModel) : Function1<ErrorModel, Unit> {
    /**
     * The progress bar is hidden first so the error is not shown under a loading indicator.
     */
    override fun invoke(errorModel: ErrorModel) {
        // Hide the loading progress indicator
        viewModel.showProgressBar(false, false)
        // Display the error to user
        viewModel.handleError(errorModel)
    }
}
