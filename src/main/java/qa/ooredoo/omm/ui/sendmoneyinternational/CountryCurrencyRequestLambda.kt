/*
 * Wires the callbacks for a currency-list request. Success goes to CurrencyListResponseHandler
 * with the country and the preselected currency code, errors go to ErrorModelHandler3, and
 * completion goes to the shared CURRENCY_LIST_CANCEL handler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CountryCurrencyRequestLambda(private val exchangeHouseViewModel: ExchangeHouseViewModel,
                                   private val countryCode: String ,
                                   private val selectedCurrencyCode: String) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = CurrencyListResponseHandler(exchangeHouseViewModel,countryCode,selectedCurrencyCode)
        p1.onError = ErrorModelHandler3(exchangeHouseViewModel)
        p1.onComplete = DefaultErrorHandler.CURRENCY_LIST_CANCEL
    }
}
