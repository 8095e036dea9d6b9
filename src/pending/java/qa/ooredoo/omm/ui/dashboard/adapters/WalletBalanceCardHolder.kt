package qa.ooredoo.omm.ui.dashboard.adapters

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import qa.ooredoo.omm.R

/**
 * Views are looked up once, at construction. A missing id makes construction throw because the
 * properties are non-null.
 */
class WalletBalanceCardHolder(
    val owner: WalletCardAdapter,
    val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val showHideButton: ImageView = itemView.findViewById(R.id.btn_balance_show_hide)
    /**
     * Same as WalletBalanceHolder, except that the card id is wallet_balance_card.
     */
    val walletCard: CardView = itemView.findViewById(R.id.wallet_balance_card)
    val balanceText: TextView = itemView.findViewById(R.id.tv_wallet_balance)
    val balanceDecimalText: TextView = itemView.findViewById(R.id.tv_wallet_balance_decimal)
}
