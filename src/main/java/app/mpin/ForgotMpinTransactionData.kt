/*
 * One selectable transaction option, its key, and a mutable selected flag.
 */
package app.mpin

import app.base.BaseAdapterItem

data class ForgotMpinTransactionData(
    val transactionOption: String,
    val transactionOptionKey: String,
    var isSelected: Boolean = false
) : BaseAdapterItem()
