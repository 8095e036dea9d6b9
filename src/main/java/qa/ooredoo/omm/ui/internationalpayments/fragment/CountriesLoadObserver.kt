/*
 * Rebuilds the country picker list from a countries response. Both lists on the owning fragment
 * are cleared, then filled with optional home, recent and rest-of-world sections, each led by a
 * header row. Header rows are CountryData items whose sectionHeader holds the marker
 * "sectionHeader", while real countries get an empty sectionHeader; CountrySearchFilter uses that
 * marker to drop headers from search results. The filtered list is seeded with the full list, and
 * the adapter and a new layout manager are then reattached to the recycler.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CountryData
import qa.ooredoo.omm.data.model.responsemodel.ItuCountriesResponse
import app.util.CommonUtils

class CountriesLoadObserver(private val owner: IntlPaymentsCountryFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val countriesResponse = response as ItuCountriesResponse
        if (owner.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Clearing both lists first keeps a repeated response from duplicating rows.
            owner.filteredCountries.clear()
            owner.allCountries.clear()
            
            // Get the home country from the dedicated field
            val homeCountry = countriesResponse.homeCountry
            // The home section is added only when the response's home country code equals
            // CommonUtils.homeCountryCode; otherwise no home header or home row is shown.
            if (homeCountry != null && CommonUtils.homeCountryCode == homeCountry.countryCode) {
                // The country's sectionHeader is set to empty so the home country is treated as a
                // selectable row, not a header.
                homeCountry.sectionHeader = ""
                // Add header for home country section
                val homeHeader = CountryData(countryName = owner.getString(R.string.home))
                homeHeader.sectionHeader = "sectionHeader"
                owner.allCountries.add(homeHeader)
                owner.allCountries.add(homeCountry)
            }
            
            // Get the recent countries from the dedicated field
            val recentCountries = countriesResponse.recentCountry
            // A null or empty recent list adds neither the header nor any rows.
            if (recentCountries != null && recentCountries.isNotEmpty()) {
                // Add header for recent countries section
                val recentHeader = CountryData(countryName = owner.getString(R.string.lbl_recent))
                recentHeader.sectionHeader = "sectionHeader"
                owner.allCountries.add(recentHeader)
                
                for (country in countriesResponse.recentCountry) {
                    country.sectionHeader = ""
                }
                owner.allCountries.addAll(countriesResponse.recentCountry)
            }
            
            // Get the rest of the world countries from the dedicated field
            val restOfTheWorldCountries = countriesResponse.restOfTheWorld
            if (restOfTheWorldCountries != null && restOfTheWorldCountries.isNotEmpty()) {
                // Add header for rest of world section only if earlier sections were added
                if (owner.allCountries.isNotEmpty()) {
                    val worldHeader = CountryData(countryName = owner.getString(R.string.lbl_rest_of_world))
                    worldHeader.sectionHeader = "sectionHeader"
                    owner.allCountries.add(worldHeader)
                }

                for (country in countriesResponse.restOfTheWorld) {
                    country.sectionHeader = ""
                }
                owner.allCountries.addAll(countriesResponse.restOfTheWorld)
            }

            // The adapter receives allCountries itself, while filteredCountries holds a separate
            // copy of the same items for later searches.
            owner.filteredCountries.addAll(owner.allCountries)
            owner.countryAdapter?.setItems(owner.allCountries)
            
            owner.binding.recyclerList.adapter = owner.countryAdapter
            owner.binding.recyclerList.layoutManager = LinearLayoutManager(owner.requireContext())
            owner.binding.recyclerList.setHasFixedSize(true)
        }
    }
}
