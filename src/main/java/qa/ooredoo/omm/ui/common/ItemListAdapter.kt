package qa.ooredoo.omm.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.base.BaseAdapterItem
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemViewHolder
import java.util.ArrayList
import kotlin.properties.Delegates

/**
 * ITEM LIST ADAPTER
 *
 * Data-binding list adapter: every row inflates [layoutId] and is bound through
 * ProductBindingViewHolder with the item, the selection flag, the previously
 * selected position and the row position.
 *
 * Selection Tracking:
 * previousSelectedPosition persists the last-selected row index so re-binding
 * during scroll/recycle preserves selection state.
 */
class ItemListAdapter (
    private val layoutId: Int,
) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Rows are counted and bound only from items.
     */
    private val items = ArrayList<BaseAdapterItem>()
    var itemClickListener: OnItemSelectListener? = null
    private val itemsCopy = ArrayList<BaseAdapterItem>() // Copy of the list as last set
    /**
     * Always true, so every bind passes selection as enabled.
     */
    private val selectionEnabled = true
    private val indicatorVisibility = MutableLiveData(false)
    /** The search-mode flag under the name the screens set it (as BindingListAdapter's searchState). */
    val searchState get() = indicatorVisibility
    /**
     * The observer does nothing. Changing previousSelectedPosition does not notify the adapter, so
     * rows see the new value only on their next bind. It starts at -1.
     */
    var previousSelectedPosition by Delegates.observable(-1) { _, _, _ ->
    }

    /**
     * GET ITEM COUNT
     * Returns the current size of the items list.
     */
    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * ON CREATE VIEW HOLDER
     * Inflates layoutId and returns a ProductBindingViewHolder wrapping the
     * resulting binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        return ProductBindingViewHolder(binding)
    }

    /**
     * SET ITEMS
     * Replaces the entire dataset with the provided list and notifies the adapter.
     * Clears both the active items and itemsCopy first.
     */
    fun setItems(items: List<BaseAdapterItem>) {
        this.items.clear()
        itemsCopy.clear()
        this.items.addAll(items)
        itemsCopy.addAll(items)
        // This rebinds every row, with no per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * ON BIND VIEW HOLDER (payload path)
     * The first payload is read as a string. If it is non-empty, the row is
     * refreshed with isPayload = true only when it contains "Indicator";
     * a missing or empty payload falls through to the full bind.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder, pos: Int, payloads: MutableList<Any>
    ) {
        val binding: ProductBindingViewHolder = holder as ProductBindingViewHolder
        // Only the first payload is read, and it is expected to be a String. Any further payloads
        // are ignored.
        val payload = payloads.firstOrNull() as String?
        if (!payload.isNullOrEmpty()) {
            // The match is by substring. A non-empty payload without "Indicator" does nothing, and
            // the row keeps its current binding.
            if (payload.contains("Indicator")) {
                val item = items[pos]
                // The position is refreshed because the row may have moved since its last bind.
                item.adapterPosition = pos
                val bundle = previousSelectedPosition
                binding.bind(item, selectionEnabled, bundle, pos, true)
            }
        } else {
            // An empty or missing payload falls back to the full bind.
            onBindViewHolder(holder, pos)
        }
    }

    /**
     * ON BIND VIEW HOLDER (standard path)
     * Full rebind: updates the item's position and binds it with isPayload = false.
     * Injects the click listener if available.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, pos: Int) {
        val binding: ProductBindingViewHolder = holder as ProductBindingViewHolder
        val model = items[pos]
        model.adapterPosition = pos
        itemClickListener?.let {
            // The listener is only set when one exists. Otherwise the model keeps whatever
            // listener it already had.
            model.onListSingleItemViewClickListener = it
        }
        // This is the selection position as read at bind time.
        val bundle = previousSelectedPosition
        binding.bind(model, selectionEnabled, bundle, pos, false)
    }

    /** setItems for a list that may be null (none: no rows). */
    fun submitList(list: List<BaseAdapterItem>?) = setItems(list ?: emptyList())

    /** A row's selection handed on with the row's item and position. */
    fun setItemClickListener(listener: (BaseAdapterItem, Int) -> Unit) {
        itemClickListener = OnItemSelectListener { _, position -> listener(items[position], position) }
    }
}
