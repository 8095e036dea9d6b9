package qa.ooredoo.omm.ui.fxrate

import databinding.ItemFxRateWalletChildBinding

/**
 * Extends FxRateViewHolder so the adapter's holder cast succeeds for wallet-child rows.
 */
class WalletChildViewHolder(val binding: ItemFxRateWalletChildBinding) :
    FxRateViewHolder(binding.root)
