/*
 * Error callback for SendMoneyInternationalViewModel2: it calls showProgressBar(false, true), then
 * handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandlerLambda(
    private val viewModel: SendMoneyInternationalViewModel2
) : Function1<ErrorModel, kotlin.Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
