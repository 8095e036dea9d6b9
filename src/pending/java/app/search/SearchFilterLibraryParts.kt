package app.search

import qa.ooredoo.omm.ui.common.ItemListAdapter
import android.database.Cursor
import android.view.View
import android.widget.Filter
import android.widget.Filter.FilterResults
import app.watchers.CursorSearchAdapter
import java.util.Locale
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import qa.ooredoo.omm.ui.exchangehouse.BankAdapter
import qa.ooredoo.omm.ui.exchangehouse.BankNationalityAdapter
import qa.ooredoo.omm.ui.sendmoneyinternational.CountryListAdapter

/*
 * Kind 0 of SearchFilter: the cursor filter of appcompat SearchView's suggestions adapter (its query,
 * cursor swap and result text, on the adapter's internals under invented names), which the shrinker
 * merged in. Nothing in the app makes a kind-0 filter, so these pieces of its three methods stand
 * here, apart from the app's list filters, and are not built.
 */
internal class SearchFilterLibraryParts(val kind: Int, var owner: Any?) {
    fun parts(resultValue: Any?, constraint: CharSequence?, filterResults: FilterResults?): Any? {
        if (kind != 0) return SearchFilter(owner!!, kind).convertResultToString(resultValue)
        val cursor = resultValue as Cursor?
        return ( owner as CursorSearchAdapter ).convertToString(cursor)

        if (kind == 0)
        {
            val searchAdapter: CursorSearchAdapter = owner as CursorSearchAdapter
            var query = constraint?.toString() ?: ""
            val any: View = searchAdapter.anchorView
            // Both checks compare against 0, which is View.VISIBLE. The query runs only while the
            // anchor view and its window are shown; otherwise the result is empty.
            var cursor: Cursor? = if (any.getVisibility() == 0 && any.getWindowVisibility() == 0) {
                try {
                    // Reading count makes the cursor do its counting here, on the filter's worker
                    // thread, instead of later when the results are published.
                    searchAdapter.runQuery(searchAdapter.queryKey, query)?.apply { count }
                } catch (e: RuntimeException) {
                    null
                }
            } else null

            val filterResults = FilterResults()
            if (cursor != null) {
                filterResults.apply {
                    count = cursor.count
                    values = cursor
                }
            }
            else {
                filterResults.apply {
                    count = 0
                    values = null
                }
            }
            return filterResults
        }
        else if (kind == 1) { }

        if (kind == 0)
        {
            val searchAdapter: CursorSearchAdapter = owner as CursorSearchAdapter
            val cursor = searchAdapter.cursor

            val cursor2 = filterResults!!.values
            // A null result keeps the current cursor. The cursor is swapped only when a different
            // instance arrives.
            if (cursor2 != null && cursor2 !== cursor) {
                searchAdapter.swapCursor(cursor2 as Cursor)
            }
        }
        else if (kind == 1) { }
    }
}
