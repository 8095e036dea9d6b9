/*
 * Shows balance cards in a RecyclerView and picks a wallet card or a virtual card layout from each
 * item's viewType. Both row kinds get the same two click paths. A show/hide button flips balance
 * visibility for every card through the shared CommonUtils.isBalanceVisible flag. A card tap
 * passes through debounce and reports the row's position to onCardClick. getItemViewType and
 * onBindViewHolder must agree on viewType, because the bind step casts the holder by it.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import app.ekyc.model.BalanceCardData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.common.debounce
import app.util.CommonUtils

class WalletCardAdapter(
    private val lists: ArrayList<BalanceCardData>,
    val onCardClick: (Int) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only viewType 1 gets include_wallet_card and WalletBalanceCardHolder; any other value,
        // including 0 or negatives, gets include_virtual_card and WalletBalanceHolder.
        return when (viewType) {
            1 -> {
                // wallet card
                val historyBinding: ViewDataBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.include_wallet_card,
                    parent,
                    false
                )
                WalletBalanceCardHolder(this, historyBinding)
            }

            else -> {
                // virtual card
                val historyBinding: ViewDataBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.include_virtual_card,
                    parent,
                    false
                )
                WalletBalanceHolder(this, historyBinding)
            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        return lists[position].viewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = lists[position]

        when (item.viewType) {
            1 -> {
                (holder as WalletBalanceCardHolder).bindItem(item)
                holder.showHideButton.setOnClickListener {

                    applyVisibility(
                        holder.showHideButton,
                        item.isBalanceVisible,
                        holder.balanceText,
                        holder.balanceDecimalText
                    )
                }

                holder.walletCard.setDebouncedClick {
                    // The position is the one captured when this row was bound; it is not read
                    // again at click time.
                    onCardClick.invoke(position)
                }
            }

            else -> {
                (holder as WalletBalanceHolder).bindItem(item)
                holder.showHideButton.setOnClickListener {
                    applyVisibility(
                        holder.showHideButton,
                        item.isBalanceVisible,
                        holder.balanceText,
                        holder.balanceDecimalText
                    )
                }
                holder.walletCard.setDebouncedClick {
                    onCardClick.invoke(position)
                }
            }
        }


    }

    /**
     * Reads the clicked item's flag. True shows the hide icon and makes both balance texts
     * VISIBLE. False shows the show icon and makes them INVISIBLE, which keeps their layout space.
     */
    private fun applyVisibility(
        showHideButton12: ImageView,
        visible: Boolean,
        walletBalance12: TextView,
        tvPoints12: TextView
    ) {
        if (visible) { // if balance visible
            showHideButton12.setImageResource(R.drawable.ic_hide)
            walletBalance12.visibility = View.VISIBLE
            tvPoints12.visibility = View.VISIBLE
        } else {
            showHideButton12.setImageResource(R.drawable.ic_show)
            walletBalance12.visibility = View.INVISIBLE
            tvPoints12.visibility = View.INVISIBLE
        }
        // The flag is inverted and copied to every item, then all rows rebind. For example,
        // visible true sets CommonUtils.isBalanceVisible and each item's isBalanceVisible to
        // false.
        CommonUtils.isBalanceVisible = !visible
        for (item in lists) {
            item.isBalanceVisible = CommonUtils.isBalanceVisible
        }
        notifyDataSetChanged()
    }

    /**
     * Each call builds a new MainScope and a debounce listener with a 2000 argument, replacing any
     * listener the view already had.
     */
    private fun View.setDebouncedClick(action: () -> Unit) {
        val debouncedListener = debounce<View>(2000, MainScope()) {
            action()
        }
        setOnClickListener(debouncedListener)
    }
}
