package qa.ooredoo.omm.ui.exchangehouse

import android.widget.Filter
import java.util.Locale
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

/** BankNationalityAdapter's kind (3) of the merged search filter (app/search/SearchFilter). */
class BankNationalitySearchFilter(val owner: BankNationalityAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        var arrayList = ArrayList<Any>()
        if (!constraint.isNullOrEmpty())
        {
            var ctrl = owner
            val progrowth = ctrl.filteredItems
            progrowth.filterTo(arrayList) {
                // Unlike banks, this matches only at the start of the value, and an empty
                // constraint gives an empty list.
                it.value.lowercase(Locale.ENGLISH).startsWith(constraint.toString().lowercase(Locale.ENGLISH).trim())
            }
        }
        val filterResults2 = FilterResults().apply {
            values = arrayList
        }
        return filterResults2
    }

    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
        val listAdapter = owner
        listAdapter.items.clear()
        listAdapter.items.addAll(filterResults?.values as ArrayList<CommonKeyValue>)
        listAdapter.notifyDataChanged()
    }
}
