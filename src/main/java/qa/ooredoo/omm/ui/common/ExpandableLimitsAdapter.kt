/*
 * Shows parent rows, each with a nested RecyclerView listing its children through a
 * SectionAdapter. setItems replaces the data and redraws the whole list. Each bind fills the
 * parent binding, builds a child adapter with the two child layouts and, for ExpandableItem rows,
 * gives it that item's children. A tap on a row goes to a ClickDispatcher built with the item and
 * this adapter.
 */
package qa.ooredoo.omm.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapterItem
import qa.ooredoo.omm.ui.dashboard.adapters.ItemBindingViewHolder
import app.listeners.ClickDispatcher
import app.ekyc.model.ExpandableItem
import qa.ooredoo.omm.R

class ExpandableLimitsAdapter(
) : RecyclerView.Adapter<ItemBindingViewHolder>() {
    val items: MutableList<BaseAdapterItem> = mutableListOf()
    private var childAdapter: SectionAdapter? = null
    private val allItems = mutableListOf<BaseAdapterItem>()
    val parentLayoutRes: Int = R.layout.item_expandable_parent
    val childLayoutRes: Int = R.layout.item_expandable_child
    val combinedChildLayoutRes: Int = R.layout.item_expandable_child_combined_limit
    private val childRecyclerId: Int = R.id.rv_limits_child

    override fun getItemCount(): Int = items.size

    /**
     * Clears both lists before refilling them from the same input, so earlier items never remain.
     */
    fun setItems(items: List<BaseAdapterItem>) {
        this.items.clear()
        allItems.clear()
        this.items.addAll(items)
        allItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the parent layout whatever its view type, so that layout must contain the
     * child list with id rv_limits_child.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            parentLayoutRes,
            parent,
            false
        )!!
        return ItemBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemBindingViewHolder, position: Int) {
        val item = items[position]
        item.adapterPosition = position
        holder.binding.apply {
            setVariable(6, item)
            executePendingBindings()
        }
        // A new child adapter is made on every bind. A recycled row therefore never shows the
        // previous item's children, and rows that are not ExpandableItem stay empty.
        childAdapter = SectionAdapter(childLayoutRes, combinedChildLayoutRes)
        val rvChild = holder.itemView.findViewById<RecyclerView>(childRecyclerId)
        rvChild.adapter = childAdapter

        if (item is ExpandableItem) {
            childAdapter?.setAdapterItems(item.children)
        }
        holder.itemView.setOnClickListener(ClickDispatcher(item, 3, this))
    }
}
