/*
 * Wraps a send-money binding and gives its root view to the base view holder.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.SendMoneyBinding

class BindingViewHolder2(val binding: SendMoneyBinding) : SendMoneyViewHolder(binding.root /* = android.view.View */) {
}
