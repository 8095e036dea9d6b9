/*
 * Shows a sectioned recipient list. View types 0 and 10 get the plain section-header and
 * empty-section layouts, and every other type gets a data-bound recipient row. onBindViewHolder
 * then fills each row according to the item's class. Recipient rows are bound through
 * RecipientHolder, which reports taps to clickListener with the RecipientInfo.
 * setSelectedRecipient stores the last chosen recipient and redraws every row.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.base.RecipientHeader
import app.databinding.RecipientBinding
import app.ekyc.model.EmptyChildModel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo

import items.BaseHeaderItem
import items.BaseNotificationItem
import app.base.BaseAdapterItem as ListItem
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.SectionAdapterBase

class RecipientAdapter(clickListener: (Any) -> Unit) : SectionAdapterBase<RowViewHolder>() {

    /**
     * Receives the RecipientInfo of a tapped recipient row.
     */
    val clickListener: (Any) -> Unit = clickListener

    /** The recipient last tapped (RecipientGroupFragment), kept for the list's redraw. */
    var selectedItem: RecipientInfo? = null

    fun setSelectedRecipient(recipient: RecipientInfo) {
        selectedItem = recipient
        // Redraws every row, not only the previously and newly selected ones.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {

        // View types are not assigned in this class; any type other than 0 and 10 gets a recipient
        // row.
        return when (viewType) {
            0 -> {
                val headerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_header, parent, false)
                RowViewHolder(headerView)
            }

            10 -> {
                val emptyView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_empty, parent, false)
                RowViewHolder(emptyView)
            }

            1 -> {
                val offerBinding: RecipientBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_recipient, parent, false

                )
                return RecipientHolder(offerBinding)
            }

            else -> {
                val offerBinding: RecipientBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_recipient, parent, false

                )
                return RecipientHolder(offerBinding)
            }
        }

    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {

        when (val item: ListItem = items[position]) {
            is BaseHeaderItem -> {
                // A BaseHeaderItem here must be a RecipientHeader, and only its headerLabel is
                // shown.
                val header = item as RecipientHeader
                holder.itemView.findViewById<TextView>(R.id.section_header)?.let {
                    it.text = header.headerLabel
                }
            }

            is BaseNotificationItem -> {
                // Relies on this item's view type having built a RecipientHolder rather than a
                // header or empty row.
                val data = item as RecipientInfo
                (holder as RecipientHolder).bind(data, position, clickListener)
            }

            is EmptyChildModel -> {
                // The branch has already matched EmptyChildModel, so this cast cannot yield null.
                val emptyChildModel = item as? EmptyChildModel
                holder.itemView.findViewById<TextView>(R.id.section_empty_desc)?.let {
                    it.text = emptyChildModel?.message
                }
            }

            else -> {
                // Any other item is taken as a RecipientInfo; an item of another class fails this
                // cast.
                val data = item as RecipientInfo
                (holder as RecipientHolder).bind(data, position, clickListener)
            }
        }

    }
}
