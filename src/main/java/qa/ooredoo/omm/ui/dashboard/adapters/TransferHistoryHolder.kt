/*
 * Holds the data binding of a transfer-history row for NotificationAdapter.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import app.databinding.TxnStatusItemBinding

class TransferHistoryHolder(val binding: TxnStatusItemBinding) : CardViewHolder(binding.root)
