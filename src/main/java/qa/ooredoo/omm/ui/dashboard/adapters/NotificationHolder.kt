/*
 * Holds the data binding of a notification row for NotificationAdapter.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import app.databinding.NotificationItemBinding2

class NotificationHolder(val binding: NotificationItemBinding2) : CardViewHolder(binding.root)
