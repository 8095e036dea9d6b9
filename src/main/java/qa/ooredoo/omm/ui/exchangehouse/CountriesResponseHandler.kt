package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse

/**
 * Handles the countries response: hides the progress bar, publishes a
 * successful response and reports any other status as an error.
 */
internal class CountriesResponseHandler(private val viewModel: ExchangeHouseViewModel) : (Any) -> Unit {
  override fun invoke(it: Any) {
    // Runs before the type check, so the progress bar hides even for unexpected values.
    viewModel.showProgressBar(false, false)
    if (it is CommonCountriesResponse) {
      if (it.status.code == "0") {
        viewModel.stateProvinces.setValue(it)
      } else {
        // Non-"0" statuses are reported with a red snackbar.
        viewModel.handleApiError(
            ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
      }
    }
  }
}
