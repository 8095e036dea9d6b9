/*
 * View holder that keeps a CurrencyExchangeBinding3 and passes its root view to FxRateViewHolder.
 */
package qa.ooredoo.omm.ui.fxrate

import app.databinding.CurrencyExchangeBinding3

class FxRateViewHolder2(val binding: CurrencyExchangeBinding3) :
    FxRateViewHolder(binding.root)
