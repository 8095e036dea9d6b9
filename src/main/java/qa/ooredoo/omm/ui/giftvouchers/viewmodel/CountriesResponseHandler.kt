/*
 * Handles a countries lookup result by hiding the progress bar, then publishing a status "0"
 * response to authState or reporting any other status as a red-snackbar API error.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetGiftVouchersCountriesResponse

class CountriesResponseHandler(
    private val viewModel: GiftVouchersViewModel,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // This runs before the type check, so a result that is not a countries response still
        // hides the bar and is otherwise ignored.
        viewModel.showProgressBar(false, false)
        (it as? GetGiftVouchersCountriesResponse)?.let {
            // Status code "0" marks a successful response
            if (it.status.code == "0") {
                viewModel.authState.setValue(it)
            } else viewModel.handleApiError(
                ApiErrorModel(
                    it.status.value,
                    it.status.code,
                    snackbarType = SnackbarType.RED_BAR
                )
            )
        }
    }
}
