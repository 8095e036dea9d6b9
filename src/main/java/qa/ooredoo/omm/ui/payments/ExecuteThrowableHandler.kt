package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error handler of the Shahry bill balance request (ExecuteCallbacksConfigurer), as the Karwa
 * step's WalletErrorHandler: hides the progress bar, then hands the error to the view model.
 */
class ExecuteThrowableHandler(private val viewModel: ShahryBillPayViewModel) : (ErrorModel) -> Unit {
    override fun invoke(model: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(model)
    }
}
