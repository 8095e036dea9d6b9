/*
 * Fills the amount-entry screen from a balance response. Each call casts its argument to
 * BalanceResponse and stores the available balance's currency and amount in the fragment's
 * paymentData. It then shows the grouped amount followed by the currency in balanceText.
 */
package qa.ooredoo.omm.ui.payments

import app.databinding.FragmentPaymentEnterAmountBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.CommonUtils

class BalanceResponseHandler3(private val fragment: ShahryBillEnterAmountFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val response = o as BalanceResponse
        fragment.paymentData.setBillCurency(response.availableBalance.currency)
        fragment.paymentData.setAvalableBalance(response.availableBalance.balance.toString())
        val binding = fragment.binding as FragmentPaymentEnterAmountBinding
        val text = CommonUtils.formatAmountWithGrouping(
            response.availableBalance.balance.toString()
        ) + " " + response.availableBalance.currency
        binding.balanceText.setText(text)
    }
}
