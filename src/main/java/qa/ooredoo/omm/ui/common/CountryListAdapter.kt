/*
 * Shows BaseAdapterItem rows in a RecyclerView. A row whose sectionHeader is "sectionHeader" uses
 * the header layout. Other rows use one of two row layouts, and the one without a divider goes
 * where a header follows or the list ends. setItems replaces the rows and redraws, and
 * onBindViewHolder binds each row after stamping its position and click listener onto it.
 * setCountryClickListener builds that listener from a CountryData function, and
 * performDelayedClick keeps one pending action at a time.
 */
package qa.ooredoo.omm.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseAdapterItem
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemViewHolder
import qa.ooredoo.omm.R

class CountryListAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Copied onto each row as it is bound; while null, a row keeps whatever listener it already
     * had.
     */
    var countryClickListener: OnItemClickListener? = null

    val itemLayoutRes = R.layout.item_select_country_common
    val itemNoDividerLayoutRes = R.layout.item_select_country_no_divider_common

    val headerLayoutRes = R.layout.item_select_country_header_common

    val items = ArrayList<BaseAdapterItem>()
    /**
     * Refilled with the same rows as items on each setItems call.
     */
    val allItems = ArrayList<BaseAdapterItem>()

    val itemViewType = 1

    val noDividerViewType = 2
    /**
     * Example for rows [header, A, B, header, C]: 0, 1, 2, 0, 2, where B loses its divider because
     * a header follows and C because it is last. Since && binds tighter than ||, a last row that
     * is not a header takes noDividerViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].sectionHeader == "sectionHeader") {
            return 0
        } else if (
            position < items.size - 1 &&
            items[position + 1].sectionHeader == "sectionHeader" ||
            position == items.size - 1
        ) {
            return noDividerViewType
        } else {
            // Its a regular item
            return itemViewType
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: ItemViewHolder

        // Any view type other than 0 and noDividerViewType falls through to the regular row
        // layout.
        if (viewType == 0) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    inflater,
                    headerLayoutRes,
                    parent,
                    false
                )

            viewHolder = DetailBindingViewHolder(binding)
        } else if (viewType == noDividerViewType) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    inflater,
                    itemNoDividerLayoutRes,
                    parent,
                    false
                )
            viewHolder = DetailBindingViewHolder(binding)
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    inflater,
                    itemLayoutRes,
                    parent,
                    false
                )
            viewHolder = DetailBindingViewHolder(binding)
        }

        return viewHolder
    }
    override fun getItemCount() = items.size

    fun setItems(newItems: List<BaseAdapterItem>) {
        items.clear()
        allItems.clear()

        items.addAll(newItems)
        allItems.addAll(newItems)
        notifyDataSetChanged()

    }
    /**
     * For a list typed to its rows, or left untyped: its rows are the adapter's items as they are.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("setRowItems")
    fun setItems(newItems: List<*>) = setItems(newItems as List<BaseAdapterItem>)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Every holder onCreateViewHolder makes is a DetailBindingViewHolder, so the cast holds
        // for holders from this adapter.
        val viewHolder = holder as DetailBindingViewHolder

        val item = items[position]
        item.adapterPosition = position

        if (countryClickListener != null) {
            item.onCountryListItemViewClickListener = countryClickListener!!
        }

        val binding = viewHolder.binding
        binding.setVariable(6, item)
        // Applies the new row at once, so a recycled view does not show its previous row for a
        // frame.
        binding.executePendingBindings()
    }

    /** setItems under the name the top-up country sheet calls. */
    fun submitList(newItems: List<BaseAdapterItem>) = setItems(newItems)

    /** A country row's tap handed on with the row's country. */
    fun setCountryClickListener(listener: (qa.ooredoo.omm.data.model.responsemodel.CountryData) -> Unit) {
        // Positions outside items and rows that are not CountryData, such as headers, are ignored.
        countryClickListener = OnItemClickListener { _, position ->
            (items.getOrNull(position) as? qa.ooredoo.omm.data.model.responsemodel.CountryData)?.let(listener)
        }
    }

    /** Runs a row's click action after delayMillis, once: further taps before it runs are dropped. */
    fun performDelayedClick(item: Any?, action: () -> Unit, delayMillis: Long) {
        if (clickPending) return
        clickPending = true
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            // The flag is cleared before action runs, so a tap handled inside action can schedule
            // the next one.
            clickPending = false
            action()
        }, delayMillis)
    }

    private var clickPending = false
}
