/*
 * Configures the callbacks for a currency-list request. Success goes to CurrencyListHandler
 * together with countryCode, errors go to OnErrorHideLoadingKd, and cancellation uses a shared
 * constant.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CountryCodeParamsConfigurer(private val viewModel: SendMoneyInternationalViewModel5, private val countryCode: String) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        (it as UseCaseCallbacks).apply {
            onSuccess = CurrencyListHandler(viewModel, countryCode)
            onError = OnErrorHideLoadingKd(viewModel)
            onCancel = DefaultErrorHandler.CURRENCY_LIST_CANCEL
        }
        return Unit
    }
}
