package qa.ooredoo.omm.ui.common.recyclerviewsynctabs

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapterItem
import app.ekyc.model.EmptyChildModel
import items.BaseHeaderItem

/**
 * The adapter of an [RvSyncTabsRecycleView]: one list of rows, section headers among them. A header
 * row ([BaseHeaderItem]) has view type [RvSyncTabsRecycleView.HEADER_VIEW_TYPE], a section's
 * empty placeholder ([EmptyChildModel]) [EMPTY_VIEW_TYPE], every other row [ITEM_VIEW_TYPE];
 * adapters with more kinds of rows override [getItemViewType].
 */
abstract class SectionAdapterBase<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var items: ArrayList<BaseAdapterItem> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Shows the given rows (each a [BaseAdapterItem], or a section given as a list of them) in place
     * of the current ones; null shows none.
     */
    fun setItems(list: List<*>?) {
        items = ArrayList(list.orEmpty().flatMap { if (it is List<*>) it else listOf(it) }.map { it as BaseAdapterItem })
    }

    fun updateList(list: List<*>) = setItems(list)

    fun submitList(list: List<*>) = setItems(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BaseHeaderItem -> RvSyncTabsRecycleView.HEADER_VIEW_TYPE
        is EmptyChildModel -> EMPTY_VIEW_TYPE
        else -> ITEM_VIEW_TYPE
    }

    companion object {
        const val ITEM_VIEW_TYPE = 1
        const val EMPTY_VIEW_TYPE = 10
    }
}
