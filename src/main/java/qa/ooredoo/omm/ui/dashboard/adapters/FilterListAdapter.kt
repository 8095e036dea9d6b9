package qa.ooredoo.omm.ui.dashboard.adapters

import app.search.SearchFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapterItem

/**
 * This is a generic adapter that can directly be used in
 * loading list in a RecyclerView
 *
 * @param layoutId please provide layout file for the item
 */
class FilterListAdapter(
    private var layoutId: Int,
    val filterItemsByQuery: (String) -> List<BaseAdapterItem>,
    val selectable: Boolean = true,
    val showDivider: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Item click listener by callback interface
     */
    var itemClickListener: OnItemClickListener? = null

    /** A row's click as the contact picker takes it (the item, the view), handed to the rows as [itemClickListener]. */
    var onRowClick: ((BaseAdapterItem?, android.view.View) -> Unit)? = null
        set(value) {
            field = value
            itemClickListener = value?.let { click -> OnItemClickListener { view, item -> click(item, view) } }
        }

    /** The query's matching items, as the list's search filter asks for them. */
    val onItemClick: (String) -> List<BaseAdapterItem> get() = filterItemsByQuery

    /**
     * Shown list. The two private lists below get the same content in submitItems.
     */
    var items: ArrayList<BaseAdapterItem> = ArrayList()
    private var backupItems: ArrayList<BaseAdapterItem> = ArrayList()
    private var cachedItems: ArrayList<BaseAdapterItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding:
                ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater, layoutId, parent, false
        )
        return DataBindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataBindingViewHolder).apply {
            val item = items[position]
            // Set before bind so the item's binding sees its current position.
            item.adapterPosition = position

            // setOnItemClickListener
            itemClickListener?.let {
                item.onListFlterItemClickListener = it
            }
            bind(item)
        }
    }

    /**
     * Replaces the shown items and their backup copies
     * with the given list
     *
     * @param items the new list of items
     */
    fun submitItems(items: List<BaseAdapterItem>) {
        // All three lists are cleared before refilling. An empty argument empties the adapter, and
        // the full rebind below redraws it.
        this.items.clear()
        backupItems.clear()
        this.items.addAll(items)
        backupItems.addAll(items)
        cachedItems.clear()
        cachedItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Filter used to search the items
     */
    var listFilter: SearchFilter = SearchFilter(this)

    /** Redraws the list after the search filter replaced the shown items. */
    fun notifyDataChanged() = notifyDataSetChanged()


    override fun getFilter(): Filter = listFilter
}
