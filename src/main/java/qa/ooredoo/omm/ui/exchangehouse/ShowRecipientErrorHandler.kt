/*
 * Error callback for the recipient-details request: it casts to ErrorModel, hides the progress bar
 * and calls handleError.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class ShowRecipientErrorHandler(
    private val viewModel: ExchangeHouseViewModel3
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // A non-ErrorModel argument throws here, before the bar is hidden.
        val errorModel = it as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
