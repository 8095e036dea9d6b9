/*
 * Reacts to the country screen's search toggle. When expanded, it stores the flag on the fragment,
 * switches the up icon to a back arrow and configures the toolbar's search view; when collapsed,
 * it switches the icon to a close mark. The view model's error message is cleared on both paths.
 * The handler casts the activity to IntlPaymentsActivity and its binding to
 * SearchToolbarBindingBase, so it only works when hosted there.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.View
import android.widget.EditText
import app.databinding.SearchToolbarBindingBase
import k.MultiDispatchHandler
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class CountrySearchToggleHandler(
    private val countryFragment: IntlPaymentsCountryFragment,
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isExpand: Boolean) {
        countryFragment.hasLoaded = isExpand
        viewModel.errorMessage.setValue("")
        if (countryFragment.hasLoaded) {
            (countryFragment.activity as IntlPaymentsActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            val searchView = ((countryFragment.activity as IntlPaymentsActivity).binding as SearchToolbarBindingBase).searchView
            searchView.dispatchSetActivated(true)
            searchView.onActionViewExpanded()
            searchView.setOnQueryTextListener(MultiDispatchHandler(21, countryFragment))
            val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
            searchEditText.setPadding(0, 0, 0, 0)
            searchEditText.setTextAppearance(R.style.SearchEditText)
            searchEditText.setHint(countryFragment.getString(R.string.search))
            searchEditText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            searchEditText.setHintTextColor(searchView.resources.getColor(R.color.grey_blue, countryFragment.requireActivity().theme))
            // Both calls submit, so the query listener set above sees a one-letter query and then
            // an empty one, which leaves the field blank.
            searchView.setQuery("a", true)
            searchView.setQuery("", true)
        } else {
            (countryFragment.activity as IntlPaymentsActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }
    }
}
