/*
 * Renders the FX-rate list: section headers, delivery-option rows, wallet groups, the wallets
 * inside them, named wallet groups and a send-money button row. getItemViewType maps each item's
 * class to a view type, onCreateViewHolder inflates a layout and holder for that type, and
 * onBindViewHolder casts the holder back by the item's class and hands the item to the layout's
 * binding. These three methods must agree on which holder goes with which item class, because a
 * mismatch shows up as a ClassCastException during binding. The adapter's own state is the action
 * listener and the sectionHidden flag.
 */
package qa.ooredoo.omm.ui.fxrate

import items.BaseNotificationItem as CommonDataListItem
import items.BaseHeaderItem as HeaderListItem
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.SectionAdapterBase as ItemAdapterBase
import sendmoney.SendMoneyKeyBase as SendMoneyListItem
import items.ChildListItem as WalletChildListItem
import items.TopUpBase as WalletParentListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseActionLambda
import qa.ooredoo.omm.ui.sendmoneyinternational.FxRateSendMoneyKey
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodHeader
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParent
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParentName

class FxRateAdapter(listener: ExchangeHouseActionLambda) :
    ItemAdapterBase<RecyclerView.ViewHolder>() {
    /**
     * Turns the action's invoke into a plain () -> Unit, which each send-money button's click
     * listener receives.
     */
    private val listener: () -> Unit = listener::invoke
    /**
     * This flag is read only when a header is bound, so changing it affects only headers bound
     * afterwards, not ones already on screen.
     */
    var sectionHidden = false

    /**
     * The row's view type, as onCreateViewHolder inflates and onBindViewHolder binds it: 2 a wallet
     * group, 3 a wallet of a group, 4 the send-money row, 5 a named wallet group; headers and
     * delivery options keep the base's types (0 and 1).
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is WalletParentListItem -> 2
        is WalletChildListItem -> 3
        is SendMoneyListItem -> 4
        is TransferMethodWalletParentName -> 5
        else -> super.getItemViewType(position)
    }

    /**
     * View type 1, and any type not listed here, falls to the else branch and gets the common
     * delivery-option layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // The header is inflated without data binding, so onBindViewHolder has to look up its
            // TextView by id.
            0 -> {
                val view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_section_header, parent, false)
                return FxRateViewHolder(view)
            }
            2 -> {
                return FxRateItemViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_fx_rate_wallet_parent,
                        parent,
                        false
                    )
                )
            }
            3 -> {
                return WalletChildViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_fx_rate_wallet_child,
                        parent,
                        false
                    )
                )
            }
            4 -> {
                return FxRateHeaderViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_fx_rate_send_money,
                        parent,
                        false
                    )
                )
            }
            5 -> {
                return FxRateBindingViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_fx_rate_wallet_parent_name,
                        parent,
                        false
                    )
                )
            }
            else -> {
                return FxRateViewHolder2(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_fx_rate_common,
                        parent,
                        false
                    )
                )
            }
        }
    }

    // Binding variable id 6 holds the list item model in every item layout.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must extend FxRateViewHolder, because this cast throws for any other holder
        // before the item is checked.
        val viewHolder = holder as FxRateViewHolder
        val item = items[position]
        // The branches are checked in order, so an item must reach the branch whose holder cast
        // matches the view type getItemViewType gave it.
        when (item) {
            is HeaderListItem -> {
                // Items that are HeaderListItem must be TransferMethodHeader instances, or this
                // cast throws.
                val header = item as TransferMethodHeader
                val sectionHeader =
                    holder.itemView.findViewById<TextView>(R.id.section_header)

                // A header layout without section_header is left unchanged.
                if (sectionHeader != null) {
                    // Both branches set text, visibility and size, so a recycled header keeps
                    // nothing from its last bind. When hidden, the 0 by 0 params also stop it
                    // taking space.
                    if (sectionHidden) {
                        sectionHeader.text = ""
                        sectionHeader.visibility = View.GONE
                        sectionHeader.layoutParams =
                            RecyclerView.LayoutParams(0, 0)
                    } else {
                        sectionHeader.text = header.doHeaderLabel
                        sectionHeader.visibility = View.VISIBLE
                        sectionHeader.layoutParams =
                            RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    }
                }
            }
            is CommonDataListItem -> {
                val data = item as TransferMethodCommonData
                val binding = (holder as FxRateViewHolder2).binding

                binding.setVariable(6, data)
                // Forces the binding to run now, so the row shows this item's values before it is
                // measured instead of on the next frame.
                binding.executePendingBindings()
            }
            is WalletParentListItem -> {
                val data = item as TransferMethodWalletParent
                val binding = (holder as FxRateItemViewHolder).binding

                binding.setVariable(6, data)
                binding.executePendingBindings()
            }
            is WalletChildListItem -> {
                val data = item as TransferMethodWalletChild
                val binding = (holder as WalletChildViewHolder).binding

                binding.setVariable(6, data)
                binding.executePendingBindings()
            }
            is SendMoneyListItem -> {
                val data = item as FxRateSendMoneyKey

                // No variable is set on this row; it only runs pending bindings and wires the
                // button.
                val binding = (holder as FxRateHeaderViewHolder).binding
                binding.executePendingBindings()
                // Every bind puts a new listener on the button, replacing the one from the row's
                // previous use.
                binding.button.setOnClickListener(FxRateClickListener(0, listener))
            }
            is TransferMethodWalletParentName -> {
                val data = item as TransferMethodWalletParentName

                val binding = (holder as FxRateBindingViewHolder).binding
                binding.setVariable(6, data)
                binding.executePendingBindings()
            }
        }

    }
}
