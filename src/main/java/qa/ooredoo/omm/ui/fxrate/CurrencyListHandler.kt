/*
 * Handles the currency-list result for one country. On status code "0" it builds the
 * currency-to-country map and turns each currency into a CommonKeyValue with a flag image. It then
 * publishes that list, selects the first entry and requests that currency's delivery options
 * through sendMoneyUseCase with an ExecuteConfigurator. Any other status code goes to
 * handleApiError.
 */
package qa.ooredoo.omm.ui.fxrate

import app.network.ApiRequestType
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.CurrencyListResponse

class CurrencyListHandler(private val viewModel: FxRateViewModel,
                          private val countryCode: String) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        // Results of any other type are ignored and the view model is left untouched.
        if (res is CurrencyListResponse) {
            val currencyResponse = res
            if (currencyResponse.status.code == "0") {
                viewModel.currencyCountryMap = CommonUtils.buildCountryCodeMap(countryCode,
                    currencyResponse.currencyList as ArrayList<CommonIdName>)
                val uiModels: MutableList<CommonKeyValue> =
                    ArrayList()
                for (model in currencyResponse.currencyList) {
                    uiModels.add(
                        CommonKeyValue(
                            model.id, model.name, "", isSelected = (model.id
                                    == currencyResponse.currencyList[0].id),
                            imagePath = viewModel.flagMap.get(viewModel.currencyCountryMap.get(model.id)) ?: ""))
                }
                viewModel.currencyListData.setValue(uiModels as ArrayList<CommonKeyValue>)
                // The first entry becomes the selected country, and its key drives the
                // delivery-option request below.
                if (uiModels.isNotEmpty()) {
                    viewModel.selectedCountry.setValue(uiModels[0])
                    val hashMap: HashMap<String, Any?> =
                        SendMoneyRequestHashMap.getDeliveryOptionListRequestHashMap(
                            countryCode,
                            uiModels[0].key
                        )
                    viewModel.sendMoneyUseCase.execute(
                        hashMap, ApiRequestType.DELIVERYOPTIONLIST,
                        ExecuteConfigurator(viewModel))
                } else {
                    // With no currencies there is no follow-up request, so the progress bar is
                    // hidden here.
                    viewModel.showProgressBar(false, false)
                }
            } else {
                viewModel.handleApiError(ApiErrorModel(currencyResponse.status.value,
                    currencyResponse.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
