/*
 * Error callback for the exchange request: it casts the argument to ErrorModel, hides the progress
 * bar and calls handleError.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class ShowExchangeErrorHandler(
    private val viewModel: ExchangeHouseViewModel2
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A non-ErrorModel argument throws here, before the bar is hidden.
        val error = value as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
