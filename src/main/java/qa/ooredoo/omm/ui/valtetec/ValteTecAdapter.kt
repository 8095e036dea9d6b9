/*
 * RecyclerView adapter that shows sub-wallets as rows, each with a name, a limit line and an
 * active or deactivated status button. Rows are bound from the list passed in, and appendItem adds
 * a row for a new sub-wallet built from the flow's model. The limit text colour captured when a
 * holder is created is restored on rows that have a limit, because a recycled view may still carry
 * the red not-set colour.
 */
package qa.ooredoo.omm.ui.valtetec

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonTextBinding2
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.data.model.responsemodel.Status
import app.util.CommonUtils

/**
 * The list is kept by reference and mutated by appendItem, so a caller that passes its own list
 * sees the added rows.
 */
class ValteTecAdapter(private val subWallets: ArrayList<ValteTec>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, which always runs before binding uses it.
     */
    lateinit var context: Context

    /** Text colours of the limit view as inflated, set in onCreateViewHolder. */
    private lateinit var defaultLimitColors: ColorStateList

    /** Adds a row for a sub-wallet of the flow's model (its number, name, relationship and QID) at the end of the list. */
    fun appendItem(item: app.valtetec.ValteTecModel) {
        // Fields the flow model does not have are filled with an empty status, zeros, false and
        // nulls.
        subWallets.add(
            ValteTec(
                Status("", null), 0L, 0L, item.msisdn, item.firstName, false, null, null,
                item.relationship, item.qid
            )
        )
        // The new row sits at the last index, so only that position is announced.
        notifyItemInserted(subWallets.size - 1)
    }

    override fun getItemCount(): Int {
        return subWallets.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding: ButtonTextBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_valtetec_layout, parent, false
        )
        val holder = ValteTecViewHolder(binding)
        // Recorded again from the freshly inflated limit view each time a holder is created.
        defaultLimitColors = holder.walletLimitView.textColors
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewObj = viewHolder as ValteTecViewHolder
        val item = subWallets[position]

        viewObj.nameView.text = item.valteTecName ?: ""

        // With a limit, the default colour is restored first because a recycled view may still be
        // red from a row without one; the amount goes through formatAmountWithGrouping into the
        // active-limit string.
        item.limit?.let {
            viewObj.walletLimitView.setTextColor(defaultLimitColors)
            viewObj.walletLimitView.text =
                String.format(
                    context.getString(R.string.active_valtetec_limit),
                    CommonUtils.formatAmountWithGrouping(it)
                )
        } ?: run {
            // Without a limit, the text is red and reads the wallet-limit label followed by the
            // not-set label, joined by a space.
            viewObj.walletLimitView.setTextColor(ContextCompat.getColor(context, R.color.cherry_red))
            viewObj.walletLimitView.text =
                context.getString(R.string.wallet_limit) + " " + context.getString(R.string.not_set)
        }

        // Both branches set the colour and the text, so a recycled button never keeps the other
        // state.
        if (item.active) {
            viewObj.statusButton.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_pastel_green))
            viewObj.statusButton.text = context.getString(R.string.active)
        } else {
            viewObj.statusButton.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_blue))
            viewObj.statusButton.text = context.getString(R.string.deactivated)
        }
    }
}
