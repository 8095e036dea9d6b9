/*
 * Handles the exchange-house fields response. It hides the progress bar first, and only for a
 * GetExchangeHouseFieldsResponse does anything more happen. A status code of "0" posts the
 * response to countryResponse, and any other code is reported as a red-bar API error with the
 * status value and code.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse

class ExchangeHouseFieldsCallback(private val viewModel: ExchangeHouseViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is GetExchangeHouseFieldsResponse) {
            if (it.status.code == "0") {
                viewModel.countryResponse.value = it
            } else viewModel.handleApiError(
                ApiErrorModel(
                    it.status.value, it.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
