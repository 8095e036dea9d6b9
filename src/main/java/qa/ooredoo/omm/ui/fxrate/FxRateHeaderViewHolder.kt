package qa.ooredoo.omm.ui.fxrate

import app.databinding.ButtonBindingBase

/**
 * The FX rate list's send-money row (item_fx_rate_send_money): keeps the binding, whose button the
 * adapter wires to the send-money action, and passes its root to the base holder.
 */
class FxRateHeaderViewHolder(val binding: ButtonBindingBase) : FxRateViewHolder(binding.root)
