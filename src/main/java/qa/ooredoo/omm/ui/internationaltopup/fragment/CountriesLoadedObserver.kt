/*
 * Observer that turns a countries response into one flat list of header rows and country rows,
 * then binds that list to the results list. Each run empties and rebuilds the fragment's countries
 * and filteredCountries lists. CountrySearchObserver later filters that same countries list.
 * Header rows are plain CountryData entries whose sectionHeader is "sectionHeader". Country rows
 * have an empty sectionHeader. For example, a matching home country, 2 recents and 5 rest-of-world
 * countries give 11 rows: three headers and eight countries.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InternationalTopUpBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CountryData
import qa.ooredoo.omm.data.model.responsemodel.ItuCountriesResponse
import app.util.CommonUtils

/**
 * Build section ordered country cards
 */
class CountriesLoadedObserver(
    private val fragment: InternationalTopUpSelectCountryFragment,
) : (Any?) -> Unit {
    override fun invoke(countryCodes: Any?) {
        // Any payload that is not an ItuCountriesResponse throws a ClassCastException here.
        countryCodes as ItuCountriesResponse

        // A response that arrives while the view is not resumed is dropped, and the list keeps its
        // previous contents.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

            val countries = fragment.countries
            // Both lists are cleared before rebuilding, so a repeated emission does not duplicate
            // rows.
            fragment.filteredCountries.clear()
            countries.clear()

            // Add only home flag/country to newly formed list
            val home = countryCodes.homeCountry
            // The home section appears only when the response's home country matches the code
            // stored in CommonUtils, so a null or different home country adds no section.
            if (home != null && CommonUtils.homeCountryCode == home.countryCode) {
                val homeLabel =
                    CountryData(countryName = fragment.getString(R.string.home)).apply {
                        // This marker tells header rows apart from countries, and the search
                        // filter uses it to leave headers out of results.
                        sectionHeader = "sectionHeader"
                    }
                countries.add(homeLabel)
                countries.add(home.apply { sectionHeader = "" })
            }

            // Add recent countries following above step
            val recents = countryCodes.recentCountry
            if (!recents.isNullOrEmpty()) {
                val recentLabel =
                    CountryData(countryName = fragment.getString(R.string.lbl_recent)).apply {
                        sectionHeader = "sectionHeader"
                    }
                countries.add(recentLabel)
                countries.addAll(recents.onEach { it.sectionHeader = "" })
            }

            // Add rest of the world countries
            val rest = countryCodes.restOfTheWorld
            if (!rest.isNullOrEmpty()) {
                // The rest-of-world header is added only when a section sits above it, so a
                // response with only these countries shows them without a header.
                if (countries.isNotEmpty()) {
                    val restLabel =
                        CountryData(countryName = fragment.getString(R.string.lbl_rest_of_world)).apply {
                            sectionHeader = "sectionHeader"
                        }
                    countries.add(restLabel)
                }
                countries.addAll(rest.onEach { it.sectionHeader = "" })
            }
            fragment.apply {
                // Track whole list for the search bar
                filteredCountries.addAll(countries)
                adapter4?.setItems(countries)
                (binding as InternationalTopUpBinding).resultsList.let {
                    it.adapter = fragment.adapter4
                    it.layoutManager = LinearLayoutManager(fragment.requireContext())
                    it.setHasFixedSize(true)
                }
            }
        }
    }
}
