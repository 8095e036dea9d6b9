package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * [BankListErrorLambda]
 *
 * Hides the progress bar and passes the error on to the view model.
 */
class BankListErrorLambda(private val viewModel: SendMoneyInternationalViewModel) : (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        // Passes false as the second flag, like the bank list success handler.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
