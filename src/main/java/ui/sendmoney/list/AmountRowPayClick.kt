package ui.sendmoney.list

import android.view.View
import app.topup.TopUpVariableAmountData

/**
 * The pay button of the top-up list's amount row (TransferListAdapter): kind 2 of the merged click
 * listener com.swrve.sdk.messaging.ViewClickDispatcher, whose other kinds are Swrve's and stay with it. Hands the row's
 * item and the amount typed in the row at click time to the list's listener.
 */
class AmountRowPayClick(
    val target: Any,
    val extra: Any,
    val data: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = target as Function2<TopUpVariableAmountData, String, *>
        val holder = data as AirtimeHolder
        listener.invoke(extra as TopUpVariableAmountData, holder.binding.amountInput.text.toString())
    }
}
