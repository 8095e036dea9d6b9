/*
 * Holds the ViewModelTextBinding so the adapter can reach its views, with the holder rooted at
 * binding.root.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.ViewModelTextBinding

class RecipientViewHolder2(val binding: ViewModelTextBinding) : SendMoneyViewHolder(binding.root)
