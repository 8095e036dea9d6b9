package qa.ooredoo.omm.ui.fxrate

import app.databinding.TextPairBinding

/**
 * The FX rate list's wallet parent-name row (item_fx_rate_wallet_parent_name): keeps the binding
 * for the row's TransferMethodWalletParentName and passes its root to the base holder.
 */
class FxRateBindingViewHolder(val binding: TextPairBinding) : FxRateViewHolder(binding.root)
