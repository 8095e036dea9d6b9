package k

import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCountryFragment
import search.QueryTextListener

/**
 * The search box listener the international payments' country search installs
 * (CountrySearchToggleHandler, kind 21): each change of the query is put on the country screen's
 * view model (searchQuery), whose observer filters the country list. Written from that one caller;
 * other kinds name no target and do nothing.
 */
class MultiDispatchHandler(private val kind: Int, private val target: Any) : QueryTextListener {
    override fun onQueryTextChanged(query: String) {
        if (kind == 21) (target as IntlPaymentsCountryFragment).viewModel.searchQuery.value = query
    }
}
