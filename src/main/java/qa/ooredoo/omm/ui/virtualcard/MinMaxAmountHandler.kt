package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.data.model.responsemodel.GetTxnMinMaxAmountsResponse
import transaction.TransactionStateHolder
import app.util.CommonUtils

/**
 * The amount screen's reply to the card's min/max amounts (walletBalanceData, posted on success by
 * MinMaxAmountsResponseHandler, which keeps the bounds in the card state): the screen takes the
 * bounds the amount watcher (InputWatcher's card amount kind) checks the entry against, and shows
 * the minimum in its minimum row.
 */
internal class MinMaxAmountHandler(private val fragment: VirtualCardAmountFragment) :
    (GetTxnMinMaxAmountsResponse) -> Unit {
    override fun invoke(response: GetTxnMinMaxAmountsResponse) {
        fragment.minAmount = TransactionStateHolder.minAmount.toFloat()
        fragment.maxAmount = TransactionStateHolder.maxAmount.toFloat()
        fragment.binding.tvVcMinAmount.text =
            CommonUtils.formatAmountWithGrouping(TransactionStateHolder.minAmount.toString())
    }
}
