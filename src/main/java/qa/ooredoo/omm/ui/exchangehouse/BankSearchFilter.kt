package qa.ooredoo.omm.ui.exchangehouse

import android.widget.Filter
import java.util.Locale
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName

/** BankAdapter's kind (2) of the merged search filter (app/search/SearchFilter). */
class BankSearchFilter(val owner: BankAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        var arrayList = ArrayList<CommonIdName>()
        var constraintString = constraint?.toString()
        var ctrl = owner
        if (!constraintString.isNullOrEmpty())
            ctrl.allBanks.filterTo(arrayList) {
                // Banks match anywhere in the name, ignoring case. Only the constraint is
                // trimmed.
                it.name.lowercase(Locale.ENGLISH).contains(constraint.toString().lowercase(Locale.ENGLISH).trim())
            }
        else
            arrayList = ctrl.allBanks

        val filterResults = FilterResults().apply {
            values = arrayList
        }
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
        val bankAdapter = owner
        bankAdapter.bankBranches.clear()
        if (filterResults != null)
            filterResults.values?.let { bankAdapter.bankBranches.addAll(it as ArrayList<CommonIdName>) }
        bankAdapter.notifyDataSetChanged()
    }
}
