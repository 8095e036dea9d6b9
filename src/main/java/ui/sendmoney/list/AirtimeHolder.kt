/*
 * Wraps a variable-amount top-up row's binding as a section holder.
 */
package ui.sendmoney.list

import app.databinding.FormEntryBinding as ItemTopUpAirtimeBinding

class AirtimeHolder(val binding: ItemTopUpAirtimeBinding) : SectionHeaderHolder(binding.root)
