/*
 * Filters the fragment's countries by a search query while the view is resumed. It stores the
 * result in filteredCountries and replaces the results list adapter with a fresh CountryAdapter
 * over a copy of that result.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry
import adapter.CountryAdapter

class CountrySearchFilter(private val fragment: GiftVouchersSelectCountryFragment) : (String?) -> Unit {
    override fun invoke(query: String?) {

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.filteredCountries.clear()
            // A non-empty query keeps the rows whose name contains it, ignoring case, and drops
            // header rows, so "qa" matches "Qatar". A null or empty query restores every row,
            // headers included.
            val filteredList: List<GiftVoucherCountry> = if (!query.isNullOrEmpty()) {
                fragment.countries.filter { country ->
                    (country.countryName == query || country.countryName?.contains(query, ignoreCase = true) == true) &&
                            country.sectionHeader != "sectionHeader"
                }
            } else {
                fragment.countries
            }
            fragment.filteredCountries.addAll(filteredList)
            fragment.adapterFactory = CountryAdapter(ArrayList(fragment.filteredCountries))
            fragment.binding.resultsList.adapter = fragment.adapterFactory
            fragment.binding.resultsList.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.resultsList.setHasFixedSize(true)
        }
    }
}
