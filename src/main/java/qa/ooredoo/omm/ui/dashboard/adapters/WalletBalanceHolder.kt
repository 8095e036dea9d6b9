/*
 * Holds the virtual card's balance views, looked up by id once when the holder is built. It shows
 * a BalanceCardData's amount split into a whole part and a decimal part. Both parts are hidden or
 * shown together, and the show/hide button's icon is matched to that state.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import app.util.CommonUtils

import app.ekyc.model.BalanceCardData

import android.view.View

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import qa.ooredoo.omm.R

class WalletBalanceHolder(
    val owner: WalletCardAdapter,
    val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each id must exist in the inflated layout, since a missing view leaves null for a non-null
     * field and fails when the holder is built.
     */
    val showHideButton: ImageView = itemView.findViewById(R.id.btn_balance_show_hide)
    val walletCard: CardView = itemView.findViewById(R.id.virtual_card)
    val balanceText: TextView = itemView.findViewById(R.id.tv_wallet_balance)
    val balanceDecimalText: TextView = itemView.findViewById(R.id.tv_wallet_balance_decimal)

    /** Shows the card's balance as whole part and decimals, hidden or shown as the card says. */
    fun bindItem(item: BalanceCardData) {
        // A null amount is shown as 0.
        val amount = item.amount ?: "0"
        balanceText.text = CommonUtils.splitAmountPart(0, amount)
        // The decimal point is written here, before part 1 of the split amount.
        balanceDecimalText.text = "." + CommonUtils.splitAmountPart(1, amount)
        // INVISIBLE rather than GONE keeps the balance's space in the layout while it is hidden.
        val visibility = if (item.isBalanceVisible) View.VISIBLE else View.INVISIBLE
        balanceText.visibility = visibility
        balanceDecimalText.visibility = visibility
        // Shows the hide icon while the balance is visible and the show icon while it is hidden.
        showHideButton.setImageResource(if (item.isBalanceVisible) R.drawable.ic_hide else R.drawable.ic_show)
    }
}
