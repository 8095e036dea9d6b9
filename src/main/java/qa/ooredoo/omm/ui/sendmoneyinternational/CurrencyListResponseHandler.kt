/*
 * Handles the currency list response for one country and currency, then chains a delivery option
 * list request. Progress is hidden first and shown again only if that second request starts. A
 * result that is not a CurrencyListResponse is ignored once progress is hidden.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CurrencyListResponse

class CurrencyListResponseHandler(
    private val viewModel: ExchangeHouseViewModel,
    private val countryCode: String,
    private val selectedCurrencyCode: String,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CurrencyListResponse) {
            // The response is published to refreshCurrencyList even when currencyList is empty. In
            // that case no delivery option request follows.
            if (it.status.code == "0") {
                viewModel.refreshCurrencyList.value = (it)
                if (it.currencyList.isNotEmpty()) {
                    viewModel.showProgressBar(true, false)
                    val requestHashMap =
                        SendMoneyRequestHashMap.getDeliveryOptionListRequestHashMap(countryCode,
                            selectedCurrencyCode)
                    viewModel.useCase.execute(requestHashMap,
                        ApiRequestType.DELIVERYOPTIONLIST,
                        ExecuteRequestBlock2(viewModel))
                }
            } else {
                // Any status other than "0" is reported as a red bar, using the status value and
                // code.
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
