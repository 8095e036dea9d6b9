package qa.ooredoo.omm.ui.exchangehouse

import app.scroll.ItemViewHolder
import adapter.ScrollAwareAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import databinding.OtherexchBankNationalityBinding
import model.CommonKeyValue
import app.search.SearchFilter
import app.util.CommonUtils

class BankNationalityAdapter(
    val items: ArrayList<CommonKeyValue>,
    val showFlags: Boolean
) : ScrollAwareAdapter(), Filterable {


    /**
     * A separate list holding the same elements as items, made once when the adapter is built.
     */
    val filteredItems = ArrayList(items)


    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = OtherexchBankNationalityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )


        return CountryViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CountryViewHolder.
        val viewHolder = holder as CountryViewHolder
        val category = items[position]
        viewHolder.binding.labelView.text = category.value
        // extraView is hidden on every row, whatever showFlags is.
        viewHolder.extraView.visibility = View.GONE
        // showFlags is fixed per adapter, so recycled rows never switch between flag and no flag.
        if (showFlags){
            viewHolder.flagImageView.visibility = View.VISIBLE
            // The key is stored as an ISO3 code and converted to ISO2 before being shown as a
            // flag.
            viewHolder.flagImageView.setCountryCode(CommonUtils.iso3ToIso2(category.key))
        }
    }


    /**
     * One filter instance is built with this adapter and returned by every getFilter call.
     */
    private val filter = SearchFilter(this, 3)
    override fun getFilter(): Filter {
        return filter
    }


}
