/*
 * Holds a CurrencyExchangeBinding and passes its root view to SendMoneyViewHolder.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.CurrencyExchangeBinding

class SendMoneyItemViewHolder(val binding: CurrencyExchangeBinding) :
    SendMoneyViewHolder(binding.root)
