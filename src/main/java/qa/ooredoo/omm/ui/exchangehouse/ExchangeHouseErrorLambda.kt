/*
 * Error callback that hides the view model's progress bar, then hands the error to its handleError
 * method.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

internal class ExchangeHouseErrorLambda(
    private val viewModel: ExchangeHouseViewModel
) : (ErrorModel) -> Unit {

    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
