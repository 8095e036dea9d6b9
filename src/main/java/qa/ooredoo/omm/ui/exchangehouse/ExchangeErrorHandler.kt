/*
 * Hides the progress bar for a failed exchange-house request, then hands the ErrorModel to the
 * view model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class ExchangeErrorHandler(
    private val viewModel: ExchangeHouseViewModel
) : (Any?) -> Unit {

    override fun invoke(throwable: Any?): Unit {
        // Any other value, null included, makes this cast throw before the progress bar is hidden.
        val model = throwable as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(model)
        return Unit
    }
}
