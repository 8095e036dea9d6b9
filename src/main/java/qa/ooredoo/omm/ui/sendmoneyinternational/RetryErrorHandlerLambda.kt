package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback for SendMoneyInternationalViewModel6: it calls showProgressBar(false, false),
 * unlike the (false, true) of the other handlers, then handleError.
 */
class RetryErrorHandlerLambda(val viewModel: SendMoneyInternationalViewModel6) : Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
