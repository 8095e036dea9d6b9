/*
 * Turns a countries response into the flat row list shown by the select-country screen, but only
 * while its view is resumed. It rebuilds the fragment's countries list with section header rows,
 * copies the same rows into filteredCountries, and installs a new CountryAdapter on the results
 * list. CountrySearchFilter later filters this same countries list, so the search has nothing to
 * match until this handler has run.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetGiftVouchersCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry
import adapter.CountryAdapter

class CountriesResponseHandler(private val fragment: GiftVouchersSelectCountryFragment) :
    (GetGiftVouchersCountriesResponse) -> Unit {
    override fun invoke(result: GetGiftVouchersCountriesResponse) {


        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Both lists are cleared first so that a repeated response replaces the rows instead
            // of appending to them.
            fragment.filteredCountries.clear()
            fragment.countries.clear()

            // The home section appears only when both code and name are present. Header rows carry
            // "sectionHeader" in their first field and an empty code. For example, a home country
            // plus two other countries gives six rows: header, home, all countries, header, other
            // one, other two.
            if (result.homeCountry.countryCode != null && result.homeCountry.countryName != null) {
                fragment.countries.add(GiftVoucherCountry("sectionHeader", "", fragment.getString(R.string.home)))
                fragment.countries.add(GiftVoucherCountry("", result.homeCountry.countryCode, result.homeCountry.countryName))
            }
            // The all-countries row, with code "allCountries", is added even when there is no home
            // country and no other country.
            fragment.countries.add(GiftVoucherCountry("", "allCountries", fragment.getString(R.string.txt_all_countries)))
            if (result.otherCountryList != null && result.otherCountryList.isNotEmpty()) {
                fragment.countries.add(GiftVoucherCountry("sectionHeader", "", fragment.getString(R.string.lbl_rest_of_world)))
                result.otherCountryList.forEach { country ->
                    fragment.countries.add(country)
                }
            }
            fragment.filteredCountries.addAll(fragment.countries)
            // The adapter gets its own copy of countries, so later clears of the fragment's lists
            // do not change the rows it holds.
            fragment.adapterFactory = CountryAdapter(ArrayList(fragment.countries))
            fragment.binding.resultsList.adapter = fragment.adapterFactory
            fragment.binding.resultsList.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.resultsList.setHasFixedSize(true)
        }
    }
}
