package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error callback of the countries request (CountriesViewModel).
 * Hides the progress bar and delegates the error to the base handler.
 */
class CountriesErrorHandler(
    private val viewModel: CountriesViewModel
) : Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        // The bar is hidden before delegating, so a failed request never leaves it showing.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
