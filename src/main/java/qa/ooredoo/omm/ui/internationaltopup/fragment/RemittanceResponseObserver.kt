/*
 * Reacts to the remittance-transaction reply on the number entry step by asking the view model for
 * pre-authorisation of the top-up. The values come from the shared TopUpStateHolder, with the
 * reply's spareValue1 stored as the payable amount. Nothing happens unless the fragment's view is
 * resumed.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder

class RemittanceResponseObserver(
    val fragment: InternationalTopUpEnterMobileNumberFragment,
    val viewModel: InternationalTopUpViewModel
) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        // The untyped entry point casts its argument, so a null or any other reply type fails
        // here.
        invoke(response as GetRemittanceTransactionResponse)
    }

    fun invoke(response: GetRemittanceTransactionResponse) {
        fragment.run {
            // Replies that arrive while the view is not resumed are dropped without changing any
            // state.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val topUpStateHolder: TopUpStateHolder = TopUpStateHolder
                topUpStateHolder.payableAmount = response.spareValue1 ?: "0"
                // The amount is scaled up by 100 with movePointRight(2); for example, "12.5"
                // becomes "1250.0" after the round trip through Double. A non-numeric spareValue1
                // throws here.
                val _amount: String = topUpStateHolder.payableAmount
                    .toBigDecimal().movePointRight(2).toDouble().toBigDecimal().toPlainString()
                val _msisdn: String = topUpStateHolder.recipientNumber
                val productSKUID: String = topUpStateHolder.skuid
                val operatorName: String = topUpStateHolder.operator
                val operator_id: String = topUpStateHolder.operatorId
                val destinationCurrency: String = topUpStateHolder.productCurrency
                val skuName: String = topUpStateHolder.productValue
                val amount2: String = response.spareValue1 ?: "0"
                // Resolves to the fragment's view model, the innermost receiver here
                viewModel.requestPreAuth(
                    _amount,
                    _msisdn, _msisdn,
                    productSKUID,
                    operatorName,
                    operator_id,
                    destinationCurrency,
                    skuName,
                    amount2
                )
            }
        }
    }
}
