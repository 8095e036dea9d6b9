/*
 * Error callback for the second international view model: it clears the progress bar, then
 * delegates the error to the view model.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
   * Handler for API request errors
   */
  class ErrorHandlerLambda6(
    private val viewModel: SendMoneyInternationalViewModel2,
  ) : Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel) {
      viewModel.showProgressBar(false, false)
      viewModel.handleError(it)
    }
  }
