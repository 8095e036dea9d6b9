/*
 * Turns one country response into two lists on the fragment. The first, sectionedCountryList,
 * holds header rows for the adapter; the second, countryList, holds only the countries. Groups
 * always appear in the order home, recent, rest of world. It also replaces the global
 * CommonUtils.countryCodeMap, so every emission rebuilds shared state that other screens may read.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.ArrayList
import java.util.LinkedHashMap

import qa.ooredoo.omm.R
import app.util.CommonUtils
import app.databinding.DashboardListBinding
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountryListResponse

/**
 * Observer for the recipient country list. While the view is resumed it
 * builds the displayed list with "home", "recent" and "rest of world"
 * section headers, rebuilds [CommonUtils.countryCodeMap] from the countries
 * (plus fixed "USD" and "EUR" entries) and shows the list.
 */
class RecipientCountryListHandler(
    private val owner: SelectRecipientCountryFragment,
) : Function1<RecipientCountryListResponse, Unit> {
    override fun invoke(response: RecipientCountryListResponse) {
        if (owner.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Fresh lists on every emission keep a repeated emission from appending duplicates.
            owner.sectionedCountryList = ArrayList()
            owner.countryList = ArrayList()

            if (response.homeCountry != null && response.homeCountry!!.isNotEmpty()) {
                // Both lists are already new and empty here, so re-creating them changes nothing.
                owner.sectionedCountryList = ArrayList()
                owner.countryList = ArrayList()
                // A header row is a RecipientCountries with "sectionHeader" first, the section
                // title second and empty strings elsewhere. A null or empty group gets no header.
                // For example, 1 home, 2 recent and 3 other countries give 9 sectioned rows (3
                // headers plus 6) and 6 entries in countryList.
                owner.sectionedCountryList.add(
                    RecipientCountries("sectionHeader", owner.getString(R.string.home), "", "", "", "", "", "", "")
                )
                for (j in 0 until response.homeCountry!!.size) {
                    owner.sectionedCountryList.add(response.homeCountry!![j])
                    owner.countryList.add(response.homeCountry!![j])
                }
            }

            if (response.recentCountryList != null && response.recentCountryList!!.isNotEmpty()) {
                owner.sectionedCountryList.add(
                    RecipientCountries("sectionHeader", owner.getString(R.string.lbl_recent), "", "", "", "", "", "", "")
                )
                for (k in 0 until response.recentCountryList!!.size) {
                    owner.sectionedCountryList.add(response.recentCountryList!![k])
                    owner.countryList.add(response.recentCountryList!![k])
                }
            }

            if (response.countryList != null && response.countryList!!.isNotEmpty()) {
                owner.sectionedCountryList.add(
                    RecipientCountries("sectionHeader", owner.getString(R.string.lbl_rest_of_world), "", "", "", "", "", "", "")
                )
                for (k in 0 until response.countryList!!.size) {
                    owner.sectionedCountryList.add(response.countryList!![k])
                    owner.countryList.add(response.countryList!![k])
                }
            }

            // Each country is keyed by spareValue, with null turned into "", and mapped to its id.
            // A repeated key keeps its first position, but the later id replaces the value. All
            // countries with a null spareValue share the "" key.
            CommonUtils.countryCodeMap = LinkedHashMap()
            for (countries in owner.countryList) {
                CommonUtils.countryCodeMap.put(countries.spareValue ?: "", countries.id)
            }
            // Put after the loop, these two fixed entries overwrite any country whose spareValue
            // is "USD" or "EUR".
            CommonUtils.countryCodeMap.put("USD", "USA")
            CommonUtils.countryCodeMap.put("EUR", "EUE")

            // The adapter gets a copy, so later changes to the fragment's sectionedCountryList do
            // not reach it.
            owner.countryAdapter = CountryListAdapter(ArrayList(owner.sectionedCountryList), "")
            (owner.binding as DashboardListBinding).countryRecyclerView.adapter = owner.countryAdapter
            (owner.binding as DashboardListBinding).countryRecyclerView.layoutManager = LinearLayoutManager(owner.requireContext())
            (owner.binding as DashboardListBinding).countryRecyclerView.setHasFixedSize(true)
        }
    }
}
