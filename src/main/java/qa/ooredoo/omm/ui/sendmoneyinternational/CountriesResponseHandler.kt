/*
 * Receives the countries list, stores it on the view model, and preselects the country whose key
 * equals the sender's nationality taken from additionalInfoLive. It then asks the view model to
 * continue with selectNationality.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse

class CountriesResponseHandler(private val viewModel: SendMoneyInternationalViewModel3) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        viewModel.showProgressBar(false, false)
        if (it is CommonCountriesResponse) {
            viewModel.countriesResponse.setValue(it)
            it.countries?.let { countries ->
                val nationality = viewModel.additionalInfoLive.value
                    ?.senderAdditionalInfoBean
                    ?.nationality

                // When the nationality is null or no key matches, countrySelection keeps its
                // earlier value.
                val selected = countries.find { country -> country.key == nationality }
                selected?.let { country -> viewModel.countrySelection.setValue(country) }
            }
            // This runs even when countries is null or nothing matched.
            viewModel.selectNationality()
        }
        return Unit
    }
}
