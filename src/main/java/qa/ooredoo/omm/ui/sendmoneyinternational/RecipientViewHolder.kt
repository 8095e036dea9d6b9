/*
 * View holder that keeps a CurrencyExchangeBinding6 and gives its root view to
 * SendMoneyViewHolder.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.CurrencyExchangeBinding6

internal class RecipientViewHolder(val binding: CurrencyExchangeBinding6) :
    SendMoneyViewHolder(binding.root)
