package qa.ooredoo.omm.ui.dashboard.adapters

import databinding.CustomerNotifyBinding

/**
 * Wraps CustomerNotifyBinding; the adapter binds CustomerNotifies into it without any click
 * listener.
 */
class NotificationHolder(val binding: CustomerNotifyBinding) : CardViewHolder(binding.root)
