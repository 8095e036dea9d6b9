/*
 * RecyclerView adapter that shows BaseAdapterItem rows with one of two data-binding layouts. The
 * choice depends on each item's section header. setAdapterItems replaces the list, getItemViewType
 * picks a layout, onCreateViewHolder inflates it into an ItemBindingViewHolder, and
 * onBindViewHolder pushes the item into the binding.
 */
package qa.ooredoo.omm.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapterItem
import qa.ooredoo.omm.ui.dashboard.adapters.ItemBindingViewHolder

class SectionAdapter(
    @field:LayoutRes val layoutId: Int,
    @field:LayoutRes val combinedLayoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter. Changes made from outside bypass notify calls unless the caller issues
     * them.
     */
    val items: ArrayList<BaseAdapterItem> = ArrayList()

    /**
     * Shows the given rows in place of the current ones; rows that are not adapter items are left
     * out.
     */
    fun setAdapterItems(rows: List<Any?>) {
        items.clear()
        items.addAll(rows.filterIsInstance<BaseAdapterItem>())
        // Signals a full data change, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1->{
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), combinedLayoutId, parent, false
                )
                ItemBindingViewHolder(binding)
            }
            else->{
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), layoutId, parent, false
                )
                ItemBindingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Records the row index on the item at every bind, so the item carries the position it was
        // last shown at.
        item.adapterPosition = position

        val binding = (holder as ItemBindingViewHolder).binding
        binding.setVariable(6, item)
        // Applies the variable at once instead of waiting for the next frame, so a recycled row
        // never shows the previous item's data.
        binding.executePendingBindings()
    }

    // the combined limits section uses its own layout (view type 1)
    override fun getItemViewType(position: Int): Int {
        // Any other header, including null, gives type 2, which onCreateViewHolder's else branch
        // maps to layoutId.
        return when(items[position].sectionHeader){
            "combined limits section"-> 1
            else->2
        }
    }
}
