/*
 * Displays key/value entries as rows labelled with each value, adding a flag from the key
 * converted from a three-letter to a two-letter country code when showFlags is set. Row count and
 * binding read items, while filteredItems is a copy made at construction, and filtering goes
 * through one SearchFilter created with this adapter and 3.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.search.SearchFilter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemViewHolder
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import app.databinding.FlagItemBindingBase
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import app.util.CommonUtils

class BankNationalityAdapter(
    val items: ArrayList<CommonKeyValue>,
    val showFlags: Boolean
) : RecyclerView.Adapter<ItemViewHolder>(), Filterable {


    val filteredItems = ArrayList(items)


    fun notifyDataChanged() = notifyDataSetChanged()

    /** Redraws the rows from items. */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<FlagItemBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_otherexch_bank_nationality,
            parent,
            false
        )


        return CountryViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val viewHolder = holder as CountryViewHolder
        val category = items[position]
        viewHolder.binding.labelView.text = category.value
        viewHolder.extraView.visibility = View.GONE
        // Without showFlags nothing touches the flag view, so its visibility is left as the layout
        // or an earlier bind set it.
        if (showFlags){
            viewHolder.flagImageView.visibility = View.VISIBLE
            viewHolder.flagImageView.setCountryCode(CommonUtils.iso3ToIso2(category.key))
        }
    }


    /**
     * Created once, and getFilter returns this same instance each time.
     */
    private val filter = SearchFilter(this, 3)
    override fun getFilter(): Filter {
        return filter
    }


}
