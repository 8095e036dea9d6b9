/*
 * Turns a mixed section list into rows. getItemViewType picks a view type from each item's class,
 * and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills the row
 * by testing the same classes in the same order, so its holder casts hold only while the three
 * methods stay in step. Active transfers, notifications and history transfers are data-bound: each
 * gets its adapter position and is set on its binding, which is flushed at once. Headers and the
 * empty row are plain views whose text is set by id. Taps on active-transfer cards go to
 * primaryClickListener and taps on history cards to secondaryClickListener.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.base.NotificationRecyclerViewData
import app.base.RecipientHeader
import app.databinding.NotificationItemBinding2
import app.databinding.NotificationItemBinding
import app.databinding.TxnStatusItemBinding
import app.ekyc.model.EmptyChildModel
import app.util.CommonUtils

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CustomerNotifies
import qa.ooredoo.omm.data.model.responsemodel.NotificationHeader
import qa.ooredoo.omm.data.model.responsemodel.TxnStatusResponse

import items.BaseHeaderItem
import items.BaseNotificationItem
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.SectionAdapterBase

class NotificationAdapter(
    primaryClickListener: (Any) -> Unit,
    secondaryClickListener: (Any) -> Unit
) : SectionAdapterBase<CardViewHolder>() {

    /**
     * Receives the NotificationRecyclerViewData of a tapped active-transfer card.
     */
    val primaryClickListener: (Any) -> Unit = primaryClickListener
    /**
     * Receives the TxnStatusResponse of a tapped transfer-history card.
     */
    val secondaryClickListener: (Any) -> Unit = secondaryClickListener

    /**
     * 0 a section header, 1 an active transfer, 2 a notification, 3 a transfer of the history, 4
     * the notifications' header, anything else the empty-section row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BaseHeaderItem -> 0
        is BaseNotificationItem -> 1
        is CustomerNotifies -> 2
        is TxnStatusResponse -> 3
        is NotificationHeader -> 4
        else -> 10
    }

    /**
     * The view type comes from getItemViewType, so each branch must build the holder class that
     * onBindViewHolder later casts to: 1 an ActiveTransfersHolder, 2 a NotificationHolder and 3 a
     * TransferHistoryHolder, while headers and the empty row use a bare CardViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return when (viewType) {
            1 -> {
                val view: NotificationItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_notification_active_transfers,
                    parent,
                    false
                )
                ActiveTransfersHolder(view)
            }

            2 -> {
                val view: NotificationItemBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_notification,
                    parent,
                    false
                )
                NotificationHolder(view)
            }
            3 -> {
                val view: TxnStatusItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_transfer_history_notification,
                    parent,
                    false
                )
                TransferHistoryHolder(view)
            }

            0 -> {
                val headerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_header, parent, false)
                CardViewHolder(headerView)
            }

            // Uses the same header layout as type 0 but stays a separate view type, so the
            // recycler never gives a notifications header a recycled view that carries the bottom
            // padding set on section headers.
            4 -> {
                val sectionView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_header, parent, false)

                CardViewHolder(sectionView)
            }

            else -> {
                val emptyView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_empty, parent, false)
                CardViewHolder(emptyView)
            }
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]
        val itemView = holder.itemView

        when (item) {
            is BaseHeaderItem -> {
                // Every BaseHeaderItem in this list must be a RecipientHeader; any other header
                // class fails this cast.
                val header = item as RecipientHeader
                itemView.findViewById<TextView>(R.id.section_header)?.apply {
                    // Sets the bottom padding to 10 dp, converted to pixels, on every bind and
                    // keeps the other three sides as the view has them.
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        CommonUtils.dpToPx(10)
                    )
                    // A header whose recipientType is "updates" shows its spareLabel; any other
                    // type shows its headerLabel.
                    text = if (header.recipientType == "updates") header.spareLabel else header.headerLabel
                }
            }

            is BaseNotificationItem -> {
                val model = item as NotificationRecyclerViewData
                // Relies on view type 1 having built an ActiveTransfersHolder for this item class.
                val binding = (holder as ActiveTransfersHolder).binding
                model.adapterPosition = position
                // binding variable id 6 holds the item model
                binding.setVariable(6, model)
                // Flushes the binding now, so a recycled row shows this item's values in this bind
                // pass rather than on a later frame.
                binding.executePendingBindings()
                // The listener is set again on every bind, so a recycled card always reports the
                // model it now shows.
                binding.cardRoot.setOnClickListener {
                    primaryClickListener.invoke(model)
                }
            }

            is CustomerNotifies -> {
                val model = item as CustomerNotifies
                // Notification rows get no tap handler from this adapter.
                val binding = (holder as NotificationHolder).binding
                model.adapterPosition = position
                binding.setVariable(6, model)
                binding.executePendingBindings()
            }

            is TxnStatusResponse -> {
                val model = item as TxnStatusResponse
                val binding = (holder as TransferHistoryHolder).binding
                model.adapterPosition = position
                binding.setVariable(6, model)
                binding.executePendingBindings()
                // Replaced on every bind, like the active-transfer listener, so the tap reports
                // the history item the card now shows.
                binding.cardView.setOnClickListener {
                    secondaryClickListener.invoke(model)
                }
            }

            is NotificationHeader -> {
                // Sets only the text; the padding given to type 0 headers is not applied here.
                val header = item as NotificationHeader
                itemView.findViewById<TextView>(R.id.section_header)?.apply {
                    text = header.notifylabel
                }
            }

            else -> {
                // Any item class not matched above must be an EmptyChildModel, or this cast
                // throws.
                val emptyChildModel = item as EmptyChildModel
                itemView.findViewById<TextView>(R.id.section_empty_desc)?.apply {
                    text = emptyChildModel.message
                }
            }
        }
    }

}
