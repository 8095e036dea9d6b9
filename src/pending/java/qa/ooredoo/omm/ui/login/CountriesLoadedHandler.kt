package qa.ooredoo.omm.ui.login

import android.widget.EditText
import callbacks.MultiDispatchHandler
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CountriesListResponse
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter

class CountriesLoadedHandler(private val activity: SearchLoginCountryActivity) : Lambda<Unit>(1), Function1<CountriesListResponse, Unit> {
    override fun invoke(response: CountriesListResponse) {
        response.countries?.let { countries ->
            with(activity) {
                // Qatar goes to the top of the list, the rest keep their order.
                for (i in 0 until countries.size) {
                    if (countries[i].countryCode == "QAT")
                        this.countries.add(0, countries[i])
                    else
                        this.countries.add(countries[i])
                }
                for (country in this.countries) {
                    country.isoCode2 = countryCodeMap[country.countryCode] ?: "QA"
                }
                applyCountryTitles()
                countryAdapter = FilterListAdapter(
                    R.layout.item_login_country,
                    activity::filterResults, true
                )
                binding.recyclerView.adapter = countryAdapter
                countryAdapter?.submitItems(this.countries)

                countryAdapter?.itemClickListener = MultiDispatchHandler(
                    25, activity
                )
                binding.searchView.apply {
                    dispatchSetActivated(true)
                    auOUdT6oGS()
                    setOnQueryTextListener(
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.f_2(
                            27, activity
                        )
                    )
                }

                binding.searchView.findViewById<EditText>(R.id.search_src_text).apply {
                    setPadding(0, 0, 0, 0)
                    setTextAppearance(R.style.SearchEditText)
                    hint = getString(R.string.search_countries)
                    setHintTextColor(activity.resources.getColor(R.color.grey_blue, activity.theme))
                }
            }
        }
    }
}
