/*
 * Observes a balance result for the Karwa card amount screen, copies currency and available
 * balance into the fragment's paymentData, and shows the grouped, formatted amount with its
 * currency.
 */
package qa.ooredoo.omm.ui.payments

import app.databinding.FragmentPaymentEnterAmountBinding
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

class KarwaBalanceObserver(private val fragment: KarwaCardEnterAmountFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The cast throws if the observed value is not a BalanceResponse.
        val balanceData = it as BalanceResponse

        fragment.paymentData.billCurency = balanceData.availableBalance.currency

        fragment.paymentData.avalableBalance = balanceData.availableBalance.balance.toString()
        (fragment.binding as FragmentPaymentEnterAmountBinding).availableBalanceText.text =
            "${
                CommonUtils.formatAmountWithGrouping(balanceData.availableBalance.balance.toString())
            } ${balanceData.availableBalance.currency}"
    }
}
