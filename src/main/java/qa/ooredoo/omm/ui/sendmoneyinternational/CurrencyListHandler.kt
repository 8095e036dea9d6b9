/*
 * Handles the currency list reply for one country. On status "0" it maps currency ids to country
 * codes and builds one option per currency, with the first marked as selected. It then publishes
 * the list, selects the first option and requests delivery options for it, handing that reply to
 * ExecuteConfigurator. Any other status becomes a red-bar API error, and a reply of another type
 * is ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.CurrencyListResponse

class CurrencyListHandler(
    private val viewModel: SendMoneyInternationalViewModel5,
    private val countryCode: String
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(any: Any): Unit {
        if (any is CurrencyListResponse) {
            if (any.status.code == "0") {
                // The map has to be built before the loop, because each option's header is looked
                // up through the country code that this map gives for its currency id.
                viewModel.currencyCountryMap =
                    CommonUtils.buildCountryCodeMap(countryCode, any.currencyList as ArrayList<CommonIdName>)
                val options = ArrayList<CommonKeyValue>()
                for (item in any.currencyList) {
                    options.add(
                        CommonKeyValue(
                            item.id,
                            item.name,
                            "",
                            item.id == any.currencyList[0].id,
                            viewModel.headers[viewModel.currencyCountryMap[item.id]] as String? ?: ""
                        )
                    )
                }
                viewModel.currencyListLive.setValue(options)
                // An empty list sends no delivery-option request, so the progress bar is hidden
                // here because no further request follows.
                if (options.isNotEmpty()) {
                    viewModel.selectedOptionLive.setValue(options[0])
                    viewModel.useCase.executeRequest(
                        SendMoneyRequestHashMap.getDeliveryOptionListRequestHashMap(
                            countryCode,
                            options[0].key,
                            true
                        ),
                        ApiRequestType.DELIVERYOPTIONLIST,
                        ExecuteConfigurator(viewModel)
                    )
                } else {
                    viewModel.showProgressBar(false, false)
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = any.status.value,
                        code = any.status.code,
                        snackbarType = SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
