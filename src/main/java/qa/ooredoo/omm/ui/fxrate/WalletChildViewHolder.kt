/*
 * Keeps a wallet row's binding on an FxRateViewHolder, as the adapter's cast needs.
 */
package qa.ooredoo.omm.ui.fxrate

import app.databinding.CurrencyExchangeBinding5 as ItemFxRateWalletChildBinding

class WalletChildViewHolder(val binding: ItemFxRateWalletChildBinding) :
    FxRateViewHolder(binding.root)
