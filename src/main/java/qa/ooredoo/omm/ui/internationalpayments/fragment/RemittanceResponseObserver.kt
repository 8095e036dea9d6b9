/*
 * Applies a remittance transaction response to the variable-amount payment screen while its view
 * is resumed. The rate in spareValue1 becomes the fragment's baseAmount, and the converted amount
 * field is recomputed from the typed amount. In the pay-again flow, the min, max, increment and
 * rate are copied into both the shared payment data and the fragment's paymentDetails before the
 * details are rebound.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.os.Handler
import android.os.Looper
import android.text.Editable
import androidx.lifecycle.Lifecycle
import app.dispatch4.ActionRunnable
import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import app.data.model.CountryListProvider
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils

class RemittanceResponseObserver(private val owner: IntlPaymentsVarAmountFragment, private val viewModel: InternationalPaymentsViewModel) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val remittanceResponse = response as GetRemittanceTransactionResponse
        if (owner.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Store the fx rate from spare1 as the base amount
            owner.baseAmount = remittanceResponse.spareValue1?.toDouble() ?: 0.0
            
            // Recalculate the payable amount field from the entered amount and base amount
            val amount = ResponseUtils.replaceText(owner.binding.amountInput, ",", "")
            // Commas are stripped first so grouped input such as 1,000 parses; an empty field
            // leaves the converted amount untouched.
            if (amount.isNotEmpty()) {
                // Multiply by the installment count in a recurring amount flow
                val formattedAmount: String = if (owner.isRecurringAmount && owner.installmentCount > 1) {
                    CommonUtils.formatAmountWithGrouping((amount.toDouble() * owner.installmentCount * owner.baseAmount).toString())
                } else {
                    CommonUtils.formatAmountWithGrouping((amount.toDouble() * owner.baseAmount).toString())
                }
                owner.binding.etAmountQar.text = Editable.Factory.getInstance().newEditable(formattedAmount)
            }

            // This runs only when pendingMessage is non-null and empty; the action is then posted
            // on the main looper after 100 ms.
            if (owner.paymentDetails?.pendingMessage?.isEmpty() == true) {
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(3, owner), 100)
            }

            if (owner.isPayAgainFlow == true) {
                val countryListProvider = CountryListProvider.paymentData
                // Missing limits fall back to empty strings and a missing rate falls back to "0".
                // These are the same defaults used for paymentDetails below, so both copies hold
                // the same values.
                countryListProvider.minAmount = remittanceResponse.minAmount ?: ""
                countryListProvider.maxAmount = remittanceResponse.maxAmount ?: ""
                countryListProvider.incrementAmount = remittanceResponse.incrementAmount ?: ""
                countryListProvider.fxRate = remittanceResponse.spareValue1 ?: "0"

                owner.paymentDetails?.minAmount = remittanceResponse.minAmount ?: ""
                owner.paymentDetails?.maxAmount = remittanceResponse.maxAmount ?: ""
                owner.paymentDetails?.incrementAmount = remittanceResponse.incrementAmount ?: ""
                owner.paymentDetails?.fxRate = remittanceResponse.spareValue1 ?: "0"
                // Rebinding comes after paymentDetails is updated, so the screen shows the new
                // limits and rate.
                owner.bindPaymentDetails()
            }
        }
    }
}
