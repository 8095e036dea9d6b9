/*
 * Wraps a RewardsBinding; its root view becomes the holder's item view.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.RewardsBinding

class BindingViewHolder(
    val binding: RewardsBinding
) : SendMoneyViewHolder(binding.root)
