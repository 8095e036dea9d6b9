/*
 * Fills the country search screen when the countries list arrives. It copies the response into the
 * activity's country list, sets each entry's two-letter ISO code, and puts a FilterListAdapter on
 * the recycler view. It then sets up the search view so each query filters that adapter. It works
 * on the activity's own fields and casts its binding to SearchToolbarBinding, and a response whose
 * countries is null changes nothing.
 */
package qa.ooredoo.omm.ui.login

import android.widget.EditText
import app.databinding.SearchToolbarBinding
import androidx.appcompat.widget.SearchView
import qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CountriesListResponse
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter

class CountriesLoadedHandler(private val activity: SearchLoginCountryActivity) : Lambda<Unit>(1), (CountriesListResponse) -> Unit {
    override fun invoke(response: CountriesListResponse) {
        response.countries?.let { countries ->
            with(activity) {
                // Qatar goes to the top of the list, the rest keep their order.
                for (i in 0 until countries.size) {
                    if (countries[i].countryCode == "QAT")
                        // Inserting at index 0 moves a QAT entry to the front: [IND, QAT, USA]
                        // becomes [QAT, IND, USA]. Nothing clears this.countries first, so entries
                        // from earlier calls stay in it.
                        this.countries.add(0, countries[i])
                    else
                        this.countries.add(countries[i])
                }
                for (country in this.countries) {
                    // Any code missing from countryCodeMap falls back to "QA". The loop covers the
                    // whole list, including entries that were already there.
                    country.isoCode2 = countryCodeMap[country.countryCode] ?: "QA"
                }
                applyCountryTitles()
                countryAdapter = FilterListAdapter(
                    R.layout.item_login_country,
                    activity::filterCountries, true
                )
                (binding as SearchToolbarBinding).recyclerView.adapter = countryAdapter
                // The adapter gets the reordered list, and a click on an item passes that item to
                // filterResults.
                countryAdapter.submitItems(this.countries)

                countryAdapter.itemClickListener = OnItemClickListener { _, item ->
                    activity.filterResults(item)
                }
                (binding as SearchToolbarBinding).searchView.apply {
                    // Activating and expanding the search view opens it right away instead of
                    // leaving it as a collapsed icon.
                    dispatchSetActivated(true)
                    onActionViewExpanded()
                    // Each change of the query narrows the list through the adapter's filter.
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        // Returning false on submit leaves the default handling to the search
                        // view; only text changes filter the list.
                        override fun onQueryTextSubmit(query: String?): Boolean = false
                        override fun onQueryTextChange(newText: String?): Boolean {
                            activity.countryAdapter.filter.filter(newText)
                            return true
                        }
                    })
                }

                (binding as SearchToolbarBinding).searchView.findViewById<EditText>(R.id.search_src_text).apply {
                    // The inner search_src_text field gets no padding, the SearchEditText style,
                    // the search_countries hint, and a grey_blue hint colour taken from the
                    // activity theme.
                    setPadding(0, 0, 0, 0)
                    setTextAppearance(R.style.SearchEditText)
                    hint = getString(R.string.search_countries)
                    setHintTextColor(activity.resources.getColor(R.color.grey_blue, activity.theme))
                }
            }
        }
    }
}
