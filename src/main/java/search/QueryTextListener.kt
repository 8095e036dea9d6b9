package search

import androidx.appcompat.widget.SearchView

/**
 * A search box's listener that filters as the query changes: each change of the text is handed to
 * [onQueryTextChanged]; submitting the query does nothing more (the list is already filtered).
 */
interface QueryTextListener : SearchView.OnQueryTextListener {
    fun onQueryTextChanged(query: String)

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryTextChanged(newText ?: "")
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false
}
