package qa.ooredoo.omm.ui.sendmoneyinternational

import android.widget.Filter
import java.util.Locale
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries

/**
 * The recipient-country list's search: kind 4 of the merged app.search.SearchFilter, standing here
 * so the list does not wait for the other adapters of that filter. Countries whose name starts
 * with the query (any case) replace the shown list; an empty query gives an empty list.
 */
class CountrySearchFilter(val owner: CountryListAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val arrayList = ArrayList<Any>()
        if (!constraint.isNullOrEmpty()) {
            owner.filteredCountries.filterTo(arrayList) {
                // This is a prefix match like nationalities, and an empty constraint gives an
                // empty list.
                it.name.lowercase(Locale.ENGLISH).startsWith(constraint.toString().lowercase(Locale.ENGLISH).trim())
            }
        }
        return FilterResults().apply {
            values = arrayList
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
        owner.countries.clear()
        owner.countries.addAll(filterResults?.values as ArrayList<RecipientCountries>)
        owner.notifyDataSetChanged()
    }
}
