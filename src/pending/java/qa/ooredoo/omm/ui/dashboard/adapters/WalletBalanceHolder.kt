package qa.ooredoo.omm.ui.dashboard.adapters

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import qa.ooredoo.omm.R

/**
 * Views are looked up once, at construction. The layout must contain all four ids, or the non-null
 * properties make construction throw.
 */
class WalletBalanceHolder(
    val owner: WalletCardAdapter,
    val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val showHideButton: ImageView = itemView.findViewById(R.id.btn_balance_show_hide)
    /**
     * This holder looks up its card as virtual_card.
     */
    val walletCard: CardView = itemView.findViewById(R.id.virtual_card)
    val balanceText: TextView = itemView.findViewById(R.id.tv_wallet_balance)
    val balanceDecimalText: TextView = itemView.findViewById(R.id.tv_wallet_balance_decimal)
}
