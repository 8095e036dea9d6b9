package qa.ooredoo.omm.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseAdapterItem
import qa.ooredoo.omm.ui.sendmoneyinternational.DataBoundListAdapter

/**
 * Every row inflates the same layoutId and binds its BaseAdapterItem to binding variable 6.
 */
class BindingListAdapter(
    val layoutId: Int,

    ) : RecyclerView.Adapter<ItemBindingViewHolder>() {
    val items = arrayListOf<BaseAdapterItem>()
    val filteredItems = arrayListOf<BaseAdapterItem>()

    var itemClickListener: OnPositionClickListener? = null

    /**
     * A row tap handed on with the row's binding (found from the tapped view), item and position:
     * the select-recipient screen's form of [itemClickListener].
     */
    var onItemClickListener: DataBoundListAdapter.OnItemClickListener? = null
        set(value) {
            field = value
            itemClickListener = value?.let { listener ->
                OnPositionClickListener { view, position ->
                    DataBindingUtil.findBinding<ViewDataBinding>(view)?.let { listener.onItemClick(it, items[position], position) }
                }
            }
        }
    val searchState = MutableLiveData<Boolean>(false)
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBindingViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        // DataBindingUtil.inflate returns null when layoutId is not a data-binding layout, and
        // then the !! throws.
        return ItemBindingViewHolder(binding!!)
    }

    /**
     * Fills both lists with the same contents and redraws every row.
     */
    fun setItems(items: List<BaseAdapterItem>) {
        this.items.clear()
        this.filteredItems.clear()
        this.items.addAll(items)
        this.filteredItems.addAll(items)
        notifyDataSetChanged()
    }
    /**
     * For a list typed to its rows (a list of schedules, topics, ...), or left untyped: its rows
     * are the adapter's items as they are.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("setRowItems")
    fun setItems(items: List<*>?) = setItems(items.orEmpty() as List<BaseAdapterItem>)

    /** A row click handed to [listener] with the row's item, the clicked view and the row's position. */
    @Suppress("UNCHECKED_CAST")
    fun <T> setItemClickListener(listener: (T, View, Int) -> Unit) {
        itemClickListener = OnPositionClickListener { view, position -> listener(items[position] as T, view, position) }
    }

    /** A row click handed to [listener] with the clicked view and the row's item (the product lists). */
    fun setItemClickListener(listener: (View, Any?) -> Unit) {
        itemClickListener = OnPositionClickListener { view, position -> listener(view, items[position]) }
    }

    /** A row click handed to [listener] with the clicked view, the row's position, its item and the clicked view's id. */
    fun setItemClickListener(listener: (View, Int, Any?, Int) -> Unit) {
        itemClickListener = OnPositionClickListener { view, position -> listener(view, position, items[position], view.id) }
    }

    override fun onBindViewHolder(holder: ItemBindingViewHolder, position: Int) {
        val item = items[position]
        item.adapterPosition = position
        // If searchState holds null, searchItem keeps its previous value.
        searchState.value?.let {
            item.isSearchItem = it
        }
        item.adapterTotalItems = items.size
        itemClickListener?.let {
            item.onListItemViewClickListener = it
        }
        val binding = holder.binding
        // A newly inflated view has not been laid out yet, so the first bind of a new holder
        // records a height of 0.
        item.adapterItemHeight = binding.root.height
        // binding variable id 6 holds the item model
        binding.setVariable(6, item)
        binding.executePendingBindings()
    }

    companion object {
        /**
         * A row click handed on with the row's item and position, for a list whose listener is made
         * before it has the adapter: the item is looked up in the adapter of the list the clicked
         * view is in.
         */
        @Suppress("FunctionName")
        fun ItemClickListener(listener: (Any?, Int) -> Unit) = OnPositionClickListener { view, position ->
            var row: View? = view
            while (row != null && row.parent !is RecyclerView) row = row.parent as? View
            val adapter = (row?.parent as? RecyclerView)?.adapter as? BindingListAdapter
            listener(adapter?.items?.getOrNull(position), position)
        }
    }
}
