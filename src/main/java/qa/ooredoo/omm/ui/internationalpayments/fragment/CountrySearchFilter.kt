package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Lambda

class CountrySearchFilter(private val owner: IntlPaymentsCountryFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val searchText = response as String?
        owner.filteredCountries.clear()
        
        // When no search text, show nothing if hasLoaded is set, otherwise all countries including section headers
        // When search text exists, filter countries but exclude section headers from the results
        val result = if (searchText.isNullOrEmpty()) {
            if (owner.hasLoaded) arrayListOf() else owner.allCountries
        } else {
            owner.allCountries
                .filter { country ->
                    country.countryName == searchText || 
                    (country.countryName?.let { it.contains(searchText, true) } == true)
                }
                .filter { it.sectionHeader != "sectionHeader" } // Exclude section headers from search results
        }
        
        owner.filteredCountries.addAll(result)
        
        // The adapter and layout manager are reassigned on every call, not only the first.
        owner.countryAdapter?.setItems(owner.filteredCountries)
        owner.binding.recyclerList.adapter = owner.countryAdapter
        owner.binding.recyclerList.layoutManager = LinearLayoutManager(owner.requireContext())
        owner.binding.recyclerList.setHasFixedSize(true)
    }
}
