/*
 * Matches typed text against an owner adapter's data on the background thread that Android's
 * Filter uses, then copies the matches into that adapter's displayed list on the UI thread. The
 * kind fixed at construction chooses both the matching rule in performFiltering and the target
 * list in publishResults, so the owner must be the adapter type expected for that kind. Kind 1
 * hands matching to the owner's callback, kind 2 matches bank names anywhere in the text, and the
 * remaining kinds match only at the start.
 */
package app.search

import qa.ooredoo.omm.ui.common.ItemListAdapter
import android.database.Cursor
import android.view.View
import android.widget.Filter
import app.base.BaseAdapterItem
import java.util.Locale
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import qa.ooredoo.omm.ui.exchangehouse.BankAdapter
import qa.ooredoo.omm.ui.exchangehouse.BankNationalityAdapter
import qa.ooredoo.omm.ui.sendmoneyinternational.CountryListAdapter

class SearchFilter: Filter {

    var owner: Any? = null
    // Selects the owner type: 0 cursor search, 1 generic list, 2 banks, 3 bank nationalities, otherwise countries
    val kind: Int


    /**
     * No owner is set, and kind 0 has no branch of its own, so both overridden methods handle it
     * like any kind other than 1 to 3.
     */
    constructor(): super() {
        this.kind = 0
    }

    /** The search of a FilterListAdapter (kind 1). */
    constructor(owner: FilterListAdapter): super() {
        this.kind = 1
        this.owner = owner
    }

    /**
     * The kind must agree with the owner's runtime type, or the casts in both methods throw
     * ClassCastException.
     */
    constructor(owner: Any, kind: Int): super() {
        this.kind = kind
        this.owner = owner
    }


    /**
     * Keeps Filter's default conversion unchanged.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return super.convertResultToString(resultValue)
    }


    override fun performFiltering(constraint: CharSequence?): FilterResults {

        if (kind == 1)
        {
            val list = ArrayList<Any>()
            if (constraint != null) {
                var filterLen = constraint.length
                val filterable = (owner as FilterListAdapter)
                // When the owner is selectable, empty text still runs the callback; null text
                // always gives an empty list.
                if (filterLen > 0 || filterable.selectable) {
                    // The callback gets the raw text, for example "ab", and returns the matching
                    // items.
                    val items = filterable.onItemClick.invoke(constraint.toString())
                    list.addAll(items)
                }
            }
            val filterResults2 = FilterResults().apply {
                values = list
            }
            return filterResults2
        }
        else if (kind == 2)
        {
            var arrayList = ArrayList<CommonIdName>()
            var constraintString = constraint?.toString()
            var ctrl = owner as BankAdapter
            // Only the constraint is trimmed, not this check, so "   " filters on "" and every
            // name matches.
            if (!constraintString.isNullOrEmpty()!!)
                ctrl.allBanks.filterTo(arrayList) {
                    it.name.lowercase(Locale.ENGLISH).contains(constraint.toString().lowercase(Locale.ENGLISH).trim())
                }
            else
                arrayList = ctrl.allBanks

            val filterResults = FilterResults().apply {
                values = arrayList
            }
            return filterResults
        }
        else if (kind == 3)
        {
            var arrayList = ArrayList<Any>()
            // Unlike kind 2, empty text gives no rows at all. This is a prefix match, so "in"
            // matches "India" but not "Latin".
            if (!constraint.isNullOrEmpty())
            {
                var ctrl = owner as BankNationalityAdapter
                // The search reads filteredItems while publishResults rewrites items, so each
                // search starts from the same source.
                val progrowth = ctrl.filteredItems
                progrowth.filterTo(arrayList) {
                    it.value.lowercase(Locale.ENGLISH).startsWith(constraint.toString().lowercase(Locale.ENGLISH).trim())
                }
            }
            val filterResults2 = FilterResults().apply {
                values = arrayList
            }
            return filterResults2
        }
        else
        {
            var arrayList = ArrayList<Any>()
            if (!constraint.isNullOrEmpty())
            {
                var ctrl = owner as CountryListAdapter
                // The search reads filteredCountries while publishResults rewrites countries, so
                // narrowing one search does not shrink the next.
                val progrowth = ctrl.filteredCountries
                progrowth.filterTo(arrayList) {
                    it.name.lowercase(Locale.ENGLISH).startsWith(constraint.toString().lowercase(Locale.ENGLISH).trim())
                }
            }
            val filterResults2 = FilterResults().apply {
                values = arrayList
            }
            return filterResults2
        }
    }

    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {

        if (kind == 1)
        {
            val listAdapter = owner as FilterListAdapter
            listAdapter.items.clear()
            // performFiltering always stores an ArrayList in values, which this cast relies on.
            listAdapter.items.addAll(filterResults?.values as ArrayList<BaseAdapterItem>)
            listAdapter.notifyDataChanged()
        }
        else if (kind == 2)
        {
            val bankAdapter = owner as BankAdapter
            bankAdapter.bankBranches.clear()
            // Only this branch guards null results; it still clears the list and notifies.
            if (filterResults != null)
                filterResults.values?.let { bankAdapter.bankBranches.addAll(it as ArrayList<CommonIdName>) }
            bankAdapter.notifyDataSetChanged()
        }
        else if (kind == 3)
        {
            val listAdapter = owner as BankNationalityAdapter
            listAdapter.items.clear()
            listAdapter.items.addAll(filterResults?.values as ArrayList<CommonKeyValue>)
            listAdapter.notifyDataChanged()
        }
        else
        {
            val listAdapter = owner as CountryListAdapter
            listAdapter.countries.clear()
            listAdapter.countries.addAll(filterResults?.values as ArrayList<RecipientCountries>)
            listAdapter.notifyDataSetChanged()
        }
    }

}
