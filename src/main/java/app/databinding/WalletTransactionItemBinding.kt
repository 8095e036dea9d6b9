package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.TxnHistory

/**
 * One row of the wallet's transaction history (item_wallet_transaction, bound by BindingListAdapter
 * with the TxnHistory in variable 6), which the code has no binding class for: the description,
 * the date and the amount, a debit ("D") with a "- " before it, as the virtual card's rows show them.
 */
class WalletTransactionItemBinding(view: View) : ViewDataBinding(view, 0, null) {
    private val views = ViewDataBinding.mapBindings(view, 4, null, null)
    val tvTxnDesc = views[1] as TextView
    val tvTxnDate = views[2] as TextView
    val tvTxnAmount = views[3] as TextView
    var item: TxnHistory? = null
    private var dirty = true

    init {
        setRootTag(view)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 6) return false
        item = variable as TxnHistory?
        dirty = true
        requestRebind()
        return true
    }

    override fun executeBindings() {
        dirty = false
        val txn = item ?: return
        TextViewBindingAdapter.setText(tvTxnDesc, txn.transactionDesc)
        TextViewBindingAdapter.setText(tvTxnDate, txn.transactionDate)
        TextViewBindingAdapter.setText(tvTxnAmount, (if (txn.dc == "D") "- " else "") + CommonUtils.formatAmountWithGrouping(txn.transactionAmount))
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean = false
}
