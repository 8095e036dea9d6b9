/*
 * Wraps a denomination top-up row's binding as a section holder.
 */
package ui.sendmoney.list

import app.databinding.ButtonTextBinding as ItemInternationalTopUpAirtimeBinding

class InternationalAirtimeHolder(val binding: ItemInternationalTopUpAirtimeBinding) : SectionHeaderHolder(binding.root)
