/*
 * Builds the recipient country list from a RemitCountriesResponse: the fragment's three lists are
 * reset, then the home, recent and rest-of-world groups are added in that order, each non-empty
 * group under its own section header, and a CountryListAdapter is installed on the RecyclerView.
 * filteredCountries holds headers and entries for display, searchResults holds the same entries
 * without headers, and selectedCountries holds the response's own country objects.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.RemitCountriesResponse

class RecipientCountriesHandler(
    private val fragment: SelectRecipientCountryFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A null response leaves the lists, adapter and RecyclerView as they were.
        val response = p1 as RemitCountriesResponse?

        response?.let {
            // New lists are created on every response, so a second response replaces the earlier
            // content instead of appending to it.
            fragment.filteredCountries = ArrayList()
            fragment.searchResults = ArrayList()
            fragment.selectedCountries = ArrayList()

            // The header depends only on the group being non-empty, so a group whose items all
            // lack a code or name still shows a header with nothing under it.
            if (!it.homeCountry.isNullOrEmpty()) {
                // Headers are marked by the receiveCountryCode "sectionHeader", carry a localised
                // title, and have empty strings in the remaining fields.
                fragment.filteredCountries.add(
                    RecipientCountries(
                        receiveCountryCode = "sectionHeader",
                        countryName = fragment.getString(R.string.home),
                        "", "", "", "", "", "", ""
                    )
                )

                // Only items with both receiveCountry and countryName set are kept, and each kept
                // item goes into all three lists; e.g. home [A, B] and rest [C] give
                // filteredCountries [header, A, B, header, C], searchResults [A, B, C] and
                // selectedCountries holding the three source objects.
                for (x in it.homeCountry.indices) {
                    if (it.homeCountry[x].receiveCountry != null &&
                        it.homeCountry[x].countryName != null
                    ) {
                        fragment.filteredCountries.add(
                            RecipientCountries(
                                it.homeCountry[x].receiveCountry!!,
                                it.homeCountry[x].countryName!!,
                                "", "", "", "", "", "", ""
                            )
                        )
                        // searchResults gets its own RecipientCountries object, not the one added
                        // to filteredCountries.
                        fragment.searchResults.add(
                            RecipientCountries(
                                it.homeCountry[x].receiveCountry!!,
                                it.homeCountry[x].countryName!!,
                                "", "", "", "", "", "", ""
                            )
                        )
                        fragment.selectedCountries.add(it.homeCountry[x])
                    }
                }
            }

            // Same rules as the home group, under the recent heading.
            if (!it.recentCountries.isNullOrEmpty()) {
                fragment.filteredCountries.add(
                    RecipientCountries(
                        receiveCountryCode = "sectionHeader",
                        countryName = fragment.getString(R.string.lbl_recent),
                        "", "", "", "", "", "", ""
                    )
                )

                for (x in it.recentCountries.indices) {
                    if (it.recentCountries[x].receiveCountry != null &&
                        it.recentCountries[x].countryName != null
                    ) {
                        fragment.filteredCountries.add(
                            RecipientCountries(
                                it.recentCountries[x].receiveCountry!!,
                                it.recentCountries[x].countryName!!,
                                "", "", "", "", "", "", ""
                            )
                        )
                        fragment.searchResults.add(
                            RecipientCountries(
                                it.recentCountries[x].receiveCountry!!,
                                it.recentCountries[x].countryName!!,
                                "", "", "", "", "", "", ""
                            )
                        )
                        fragment.selectedCountries.add(it.recentCountries[x])
                    }
                }
            }

            // Same rules again for the remaining countries, under the rest-of-world heading.
            if (!it.restCountries.isNullOrEmpty()) {
                fragment.filteredCountries.add(
                    RecipientCountries(
                        receiveCountryCode = "sectionHeader",
                        countryName = fragment.getString(R.string.lbl_rest_of_world),
                        "", "", "", "", "", "", ""
                    )
                )

                for (x in it.restCountries.indices) {
                    if (it.restCountries[x].receiveCountry != null &&
                        it.restCountries[x].countryName != null
                    ) {
                        fragment.filteredCountries.add(
                            RecipientCountries(
                                it.restCountries[x].receiveCountry!!,
                                it.restCountries[x].countryName!!,
                                "", "", "", "", "", "", ""
                            )
                        )
                        fragment.searchResults.add(
                            RecipientCountries(
                                it.restCountries[x].receiveCountry!!,
                                it.restCountries[x].countryName!!,
                                "", "", "", "", "", "", ""
                            )
                        )
                        fragment.selectedCountries.add(it.restCountries[x])
                    }
                }
            }

            // toMutableList hands the adapter a copy, so later edits to filteredCountries do not
            // reach it unless a new copy is passed.
            fragment.helper = CountryListAdapter(fragment.filteredCountries.toMutableList(), "")

            fragment.binding.recyclerView.adapter = fragment.helper
            fragment.binding.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext())
            // setHasFixedSize tells the RecyclerView that adapter content changes do not alter its
            // own size.
            fragment.binding.recyclerView.setHasFixedSize(true)
        }
    }
}
