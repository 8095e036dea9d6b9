/*
 * Formats the available balance from a balance response as amount, a space and currency, and shows
 * it in the owning fragment's balance label.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import strings.StringUtils
import app.util.CommonUtils

class BalanceObserver(private val owner: IntlPaymentsVarAmountFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val balanceResponse = response as BalanceResponse
        // If the fragment's view is not resumed the response is dropped, so the label keeps its
        // old text.
        if (owner.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val balanceText = StringUtils.concat(
                CommonUtils.formatAmount(balanceResponse.availableBalance.balance.toString()),
                " ",
                balanceResponse.availableBalance.currency
            )
            owner.binding.balanceText.text = balanceText
        }
    }
}
