package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class BeneficiaryErrorHandler(
    private val viewModel: ExchangeHouseViewModel2
) : Function1<ErrorModel, kotlin.Unit> {
    override fun invoke(error: ErrorModel): kotlin.Unit {
        // The progress bar is cleared before the error is handled on ExchangeHouseViewModel2.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)

        return kotlin.Unit
    }
}
