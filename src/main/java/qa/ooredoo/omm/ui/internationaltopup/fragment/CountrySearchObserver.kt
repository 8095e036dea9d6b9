/*
 * Observer that rebuilds filteredCountries from the fragment's countries for a search query and
 * rebinds the results list to it.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InternationalTopUpBinding
import qa.ooredoo.omm.data.model.responsemodel.CountryData

/**
 * Apply search filters across lists
 */
class CountrySearchObserver(
    private val fragment: InternationalTopUpSelectCountryFragment,
) : (Any?) -> Unit {

    override fun invoke(searchText: Any?) {
        // The filtered list is cleared first, so each query replaces the previous results instead
        // of adding to them.
        fragment.filteredCountries.clear()
        val text = searchText as String?

        val searchList = if (!text.isNullOrEmpty()) {
            // A country matches on its exact name or on a case-insensitive prefix, so "ind"
            // matches "India". Header rows never match.
            fragment.countries.filter {
                val country = it as CountryData
                ((country.countryName == text || (country.countryName?.startsWith(
                    text,
                    true
                ) == true)) && country.sectionHeader != "sectionHeader")
            }
        } else if (fragment.hasPendingSelection) {
            // Search mode with an empty query shows no results
            ArrayList<CountryData>()
        } else {
            // Outside search mode, an empty or null query shows the whole sectioned list, headers
            // included.
            fragment.countries
        }
        fragment.filteredCountries.addAll(searchList)

        fragment.adapter4?.setItems(fragment.filteredCountries)
        (fragment.binding as InternationalTopUpBinding).resultsList.let { rv ->
            rv.adapter = fragment.adapter4
            rv.layoutManager = LinearLayoutManager(fragment.requireContext())
            rv.setHasFixedSize(true)
        }
    }
}
