package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CountriesListResponse

/**
 * Success callback of the countries request (CountriesViewModel).
 * Posts the country list to uiState when the status code is "0".
 */
class CountriesSuccessHandler(
    private val viewModel: CountriesViewModel
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // The bar is hidden first, so a non-zero code or another result type ends quietly with the
        // bar gone.
        viewModel.showProgressBar(false, false)
        if (result is CountriesListResponse && result.status.code == "0") {
            viewModel.uiState.setValue(result)
        }
    }
}
