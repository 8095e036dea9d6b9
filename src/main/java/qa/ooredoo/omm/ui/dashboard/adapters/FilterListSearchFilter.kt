package qa.ooredoo.omm.ui.dashboard.adapters

import android.widget.Filter
import app.base.BaseAdapterItem

/** FilterListAdapter's kind (1) of the merged search filter (app/search/SearchFilter). */
class FilterListSearchFilter(val owner: FilterListAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val list = ArrayList<Any>()
        if (constraint != null) {
            var filterLen = constraint.length
            val filterable = owner
            // A null constraint always gives an empty list. An empty one still queries when
            // the adapter is selectable.
            if (filterLen > 0 || filterable.selectable) {
                val items = filterable.onItemClick.invoke(constraint.toString())
                list.addAll(items)
            }
        }
        val filterResults2 = FilterResults().apply {
            values = list
        }
        return filterResults2
    }

    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
        val listAdapter = owner
        listAdapter.items.clear()
        listAdapter.items.addAll(filterResults?.values as ArrayList<BaseAdapterItem>)
        listAdapter.notifyDataChanged()
    }
}
