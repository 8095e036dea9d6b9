/*
 * Applies a currency-list result to SelectExchangeHouseFragment. It finds the entry whose id
 * equals the fragment's selectedCurrencyCode and shows that entry's name and the fragment's
 * country flag.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CurrencyListResponse

class CurrencyListResultHandler (
    private val fragment : SelectExchangeHouseFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(response: Any): Unit {
        response as CurrencyListResponse
        // Updates happen only while the view lifecycle is RESUMED, which keeps the binding from
        // being touched off screen; a result that arrives at any other time is discarded.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            for (i in 0 until response.currencyList.size) {
                // Only the first matching id is used. If nothing matches, the text and flag stay
                // as they were.
                if ((response.currencyList[i] as CommonIdName).id == fragment.selectedCurrencyCode) {
                    fragment.selectedCurrencyCode = (response.currencyList[i] as CommonIdName).id
                    fragment.binding.currencyText.setText((response.currencyList[i] as CommonIdName).name)
                    fragment.binding.flagImage.setCountryCode(fragment.countryCode)
                    break
                }
            }
        }
        return Unit
    }
}
