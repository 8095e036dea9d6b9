package qa.ooredoo.omm.ui.util.spinpicker

import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

/** The view holder type of the picker's rows. */
typealias SpinViewHolder = RecyclerView.ViewHolder

/**
 * The picker's list: items, shown once, or over and over (circular) so the wheel turns without an
 * end; a row shows its item's desc (a CommonKeyValue) or its text.
 */
abstract class SpinPickerBaseAdapter<Element, ViewHolder : SpinViewHolder> : RecyclerView.Adapter<ViewHolder>() {

    var items: List<Element> = emptyList()

    var circular = false

    /** The items changed: every row is bound again. */
    fun notifyDataChanged() = notifyDataSetChanged()

    override fun getItemCount(): Int = if (circular && items.isNotEmpty()) Int.MAX_VALUE else items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position % items.size]
        (holder as? SpinPickerViewHolder)?.label?.text = (item as? CommonKeyValue)?.desc ?: item.toString()
    }
}
