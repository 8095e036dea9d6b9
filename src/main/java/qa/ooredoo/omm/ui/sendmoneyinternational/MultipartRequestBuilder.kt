/*
 * Balance callback for the amount-entry fragment: on status code "0" it stores the available
 * balance in the fragment and shows it, grouped and followed by its currency, in textLabelB.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.databinding.SendMoneyAmountBinding

class MultipartRequestBuilder(private val fragment: IrEnterAmountFragment) :
    (BalanceResponse) -> Unit {
    override fun invoke(p1: BalanceResponse) {
        // Any other code leaves both amountRate and the label unchanged.
        if (p1.status.code == "0") {
            fragment.amountRate = p1.availableBalance.balance
            val balanceText =
                CommonUtils.formatAmountWithGrouping(fragment.amountRate.toString()) + " " + p1.availableBalance.currency
            (fragment.binding as SendMoneyAmountBinding).textLabelB.text = balanceText
        }
    }
}
