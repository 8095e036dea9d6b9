/*
 * Error callback for IrEnterAmountViewModel: it calls showProgressBar(false, true), then
 * handleError with the error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandlerLambda3(val viewModel: IrEnterAmountViewModel) : Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
