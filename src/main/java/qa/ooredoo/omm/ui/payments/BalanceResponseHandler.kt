/*
 * Receives the balance result as Any, copies its currency and raw balance into the fragment's
 * shared payment data, and writes a formatted balance followed by the currency into the balance
 * view.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.CommonUtils

/**
 * Handles the balance API response: store balance/currency in paymentData and update the UI.
 */
class BalanceResponseHandler(private val fragment:InternationalEnterAmountFragment) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Unchecked cast: any other payload throws ClassCastException.
        val res = p1 as BalanceResponse
        res.availableBalance.currency.also { fragment.paymentData.billCurency = it }
        res.availableBalance.balance.toString().also { fragment.paymentData.avalableBalance = it }
        fragment.binding.run {
            res.availableBalance.run {
                tvBalance.setText("${CommonUtils.formatAmount(balance.toString())} $currency")
            }
        }
    }

}
