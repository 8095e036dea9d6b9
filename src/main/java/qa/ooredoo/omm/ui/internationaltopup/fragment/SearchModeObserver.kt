/*
 * Observer that switches the select-country screen into or out of search mode. It records the mode
 * on the fragment, clears the search text and swaps the toolbar's up icon. When entering search
 * mode, it also expands and styles the toolbar's SearchView and attaches a query listener.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.view.View
import android.widget.EditText

import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel

import app.databinding.SearchToolbarBinding2

/**
 * Handle search bar mode toggles
 */

class SearchModeObserver(
    private val fragment: InternationalTopUpSelectCountryFragment,
    private val viewModel: InternationalTopUpViewModel,
) : (Any?) -> Unit {

    override fun invoke(shouldReveal: Any?) {
        // A null or non-Boolean value throws here.
        val reveal = shouldReveal as Boolean

        fragment.apply {
            // CountrySearchObserver reads this flag: while it is true, an empty query shows no
            // countries instead of the full list.
            hasPendingSelection = reveal
            // The view model's search text is reset on every mode change, whether entering or
            // leaving search mode.
            this@SearchModeObserver.viewModel.searchText.setValue("")
            if (hasPendingSelection) {
                (activity as InternationalTopUpActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                ((activity as InternationalTopUpActivity).binding as SearchToolbarBinding2).searchView.apply {
                        // The view is activated and expanded before the listener is attached, so
                        // the field is open when the queries below are set.
                        dispatchSetActivated(true)
                        onActionViewExpanded()
                        setOnQueryTextListener(
                            DispatchingListener(
                                2,
                                fragment
                            )
                        )
                        // search_src_text is the SearchView's inner text field, which carries the
                        // styling below.
                        val etv = this.findViewById<EditText>(R.id.search_src_text)

                        // reset any initial styling: no padding or margins
                        etv.setPadding(0, 0, 0, 0)

                        // set the text appearance to your defined style
                       etv.setTextAppearance(R.style.SearchEditText)

                        // update the hint and alignment
                        etv.hint = this@SearchModeObserver.fragment.getString(R.string.search)
                        etv.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                        // apply the color to the hint
                        etv.setHintTextColor(
                            resources.getColor(
                                R.color.grey_blue,

                                requireActivity().theme
                            )
                        )

                        // Triggering Search bar's Search View
                        this.setQuery("a", true)
                        // Setting "a" and then "" makes the text really change, even when it was
                        // already empty, so the query listener fires and ends on an empty query.
                        this.setQuery("", true)
                    }
            } else {
                (activity as InternationalTopUpActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
            }
        }
    }
}
