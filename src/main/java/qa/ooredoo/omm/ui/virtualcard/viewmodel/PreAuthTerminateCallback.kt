/*
 * Handles the pre-auth response on the terminate path. The progress bar is hidden with a second
 * argument chosen by isTerminate. On status "0" with a transaction, the fee, amounts and OTP flag
 * are stored in TransactionStateHolder.cardInfo, and then the response is published to
 * cardDetailsData whatever its status.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.hasStatusCode
import transaction.TransactionStateHolder

/** Pre-auth callback for terminate flow. */
class PreAuthTerminateCallback(
    private val amount: String,
    private val viewModel: VirtualCardViewModel,
    private val isTerminate: Boolean
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (!isTerminate) {
            viewModel.showProgressBar(false, true)
        } else {
            viewModel.showProgressBar(false, false)
        }
        if (p1 is TransactionPreAuthNAuthResponse) {
            val response = p1
            val txn = response.transaction
            if (response.hasStatusCode("0") && txn != null) {
                txn.systemId?.let { TransactionStateHolder.cardInfo.systemId = it }
                // Unlike the add-fee flow, a missing fee is reset to "0.00" rather than kept from
                // the earlier value.
                TransactionStateHolder.cardInfo.payerFee = txn.payerFee ?: "0.00"
                TransactionStateHolder.cardInfo.amount = amount
                // Here the fee is subtracted, so "100.00" and "2.50" give "97.5". A non-numeric
                // string throws NumberFormatException.
                TransactionStateHolder.cardInfo.totalAmount = (amount.toDouble() - TransactionStateHolder.cardInfo.payerFee.toDouble()).toString()
                txn.otpRequiredForTxn?.let { TransactionStateHolder.cardInfo.otpRequired = it }
            }
            viewModel.cardDetailsData.value.setValue(response)
        }
    }
}
