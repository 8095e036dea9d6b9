/*
 * Observes a balance result and shows the formatted available balance, followed by its currency,
 * on the variable amount entry screen.
 */
package qa.ooredoo.omm.ui.payments

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import app.databinding.EnterAmountBase
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

class ErrorStateObserver(private val fragment: InternationalPaymentVarAmountFragment) :
    (Any?) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(it: Any?) {
        val balanceData = it as BalanceResponse
        // The text is set only while the view is resumed, so results that arrive in any other
        // lifecycle state are not shown.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val formattedBalance =
                CommonUtils.formatAmount(balanceData.availableBalance.balance.toString())
            (fragment.binding as EnterAmountBase).balanceText.text =
                "${formattedBalance} ${balanceData.availableBalance.currency}"
        }
    }

}
