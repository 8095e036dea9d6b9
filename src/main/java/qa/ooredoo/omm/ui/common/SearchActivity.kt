/*
 * Lets the user pick one entry from a list of search items passed in the launching intent,
 * filtering the list as they type, and hands the choice back to the caller as an activity result.
 * setupViews reads the extras, builds an adapter whose row layout depends on the screen name, and
 * wires item taps and the icon to finish with RESULT_OK. It also connects the text field to the
 * adapter's filter, which calls back into filterResults over the shared items list. onResume logs
 * a screen view through the view model.
 */
package qa.ooredoo.omm.ui.common

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchBinding
import app.compat.IntentExtras
import java.util.Locale
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener
import app.base.SearchItem
import app.watchers.FieldTextWatcher

class SearchActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var items = arrayListOf<SearchItem>()
    private var screenName = ""

    var resultsAdapter: FilterListAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this, viewModelFactory
        )[CommonViewModel::class.java]
    }

    override fun setupViews() {

        // screenName only chooses the row layout; any value other than "ifsc_search" gets the
        // generic search-term row.
        if (intent.hasExtra("screenName")) {
            screenName = intent.getStringExtra("screenName")!!
        }

        // Without this extra, items stays empty and the list shows no rows.
        if (intent != null && intent.hasExtra("filterList")) {
            items = IntentExtras.getParcelableArrayList(
                intent,
                "filterList", SearchItem::class.java
            )!!
        }

        resultsAdapter = if (screenName == "ifsc_search") {
            FilterListAdapter(
                layoutId = R.layout.select_bank_item, showDivider = true,
                filterItemsByQuery = ::filterResults,
            )
        } else {
            FilterListAdapter(
                layoutId = R.layout.item_search_term, showDivider = true,
                filterItemsByQuery = ::filterResults,
            )
        }

        resultsAdapter?.apply {
            // A tap returns the tapped item under KEY_SELECTED_ITEM and closes the screen; the
            // cast requires every adapter entry to be a SearchItem.
            itemClickListener = OnItemClickListener { _, it ->
                val intent = Intent()
                intent.putExtra(IntentExtras.KEY_SELECTED_ITEM, it as SearchItem)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        (binding as SearchBinding).list.adapter = resultsAdapter

        // The full list is shown before anything is typed.
        resultsAdapter?.submitItems(items)

        (binding as SearchBinding).input.addTextChangedListener(FieldTextWatcher(FieldTextWatcher.TEXT_CHANGED_CALLBACK, { it: String ->
            resultsAdapter?.filter?.filter(it)
        }))

        (binding as SearchBinding).icon.setOnClickListener {
            // The icon also finishes with RESULT_OK, but puts an empty string under the same key,
            // so the caller gets no item.
            val intent = Intent()
            intent.putExtra(IntentExtras.KEY_SELECTED_ITEM, "")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    // Case-insensitive match on the item's search name; an empty query returns every item.
    private fun <T> filterResults(s: String): ArrayList<T> {
        // The item name is lowercased and then compared with ignoreCase, so a query of "BA"
        // matches "Bank".
        val returnList = if (s.isNotEmpty()) {
            items.filter { it.searchName.lowercase(Locale.US).contains(s, true) } as ArrayList<T>
        } else {
            // An empty query returns the items instance itself rather than a copy, so clearing the
            // field gives back the same list that was first submitted.
            items as ArrayList<T>
        }
        return returnList
    }

    override fun onResume() {
        super.onResume()

        val view = viewModel as CommonViewModel
        view.trackScreenEvent("view", getScreenKey(""))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
