/*
 * Error callback for ExchangeHouseViewModel2 that first hides the progress bar and then passes the
 * ErrorModel to the view model's error handling.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class ExchangeHouseErrorHandler2(
    private val viewModel: ExchangeHouseViewModel2
) : (ErrorModel) -> Unit {

    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
