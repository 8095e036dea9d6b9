/*
 * Holds the data binding of an active-transfer row for NotificationAdapter.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import app.databinding.NotificationItemBinding

class ActiveTransfersHolder(val binding: NotificationItemBinding) : CardViewHolder(binding.root)
