/*
 * Handles the result of the exchange house fields request. It hides the progress bar first. A
 * GetExchangeHouseFieldsResponse with status code "0" is published to exchangeHouseBanks, and any
 * other code goes to handleApiError as a red-bar error. Results of other types are ignored.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse

class FieldsResponseHandler(
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(t: Any): Unit {

        // Runs before the type check, so the progress bar is hidden for every result, including
        // ones of an unrecognised type.
        viewModel.showProgressBar(false, false)
        when (t) {
            is GetExchangeHouseFieldsResponse -> {
                val res = t
                // For example, code "0" publishes the response, while "1" or any other string
                // builds an ApiErrorModel from the status value and code.
                when (res.status.code) {
                    "0" -> {
                        viewModel.exchangeHouseBanks.setValue(t)
                    }
                    else -> {
                        viewModel.handleApiError(ApiErrorModel(res.status.value, res.status.code,
                            SnackbarType.RED_BAR))
                    }
                }

            }
        }
        return Unit
    }
}
