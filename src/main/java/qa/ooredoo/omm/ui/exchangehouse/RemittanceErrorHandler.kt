/*
 * Hides the progress bar, then hands the error to the view model's handleError, in the same order
 * as ExchangeHouseErrorHandler.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class RemittanceErrorHandler(
    private val viewModel: ExchangeHouseViewModel
) : Function1<ErrorModel, kotlin.Unit> {
    override fun invoke(error: ErrorModel): kotlin.Unit {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)

        return kotlin.Unit
    }
}
