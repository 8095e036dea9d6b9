/*
 * Error callback: hides the progress bar, then passes the ErrorModel to the view model's
 * handleError; other types throw.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class RecipientErrorHandler(
    private val viewModel: ExchangeHouseViewModel
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        response as ErrorModel
        viewModel.apply {
            showProgressBar(false, false)
            handleError(response)
        }
    }
}
