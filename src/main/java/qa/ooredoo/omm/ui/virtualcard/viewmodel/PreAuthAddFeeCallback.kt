/*
 * Handles a pre-auth add-fee response by copying transaction fields into the shared
 * TransactionStateHolder.cardInfo when the status is "0" and a transaction is present. It then
 * publishes the response to cardDetailsData whatever its status, so observers see failures too and
 * must check the status themselves.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.hasStatusCode
import transaction.TransactionStateHolder

/**
 * Callback for pre-auth add fee.
 * Stores the values in TransactionStateHolder
 */
class PreAuthAddFeeCallback(
    private val viewModel: VirtualCardViewModel,
    private val amount: String
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, true)
        if (p1 is TransactionPreAuthNAuthResponse) {
            val response = p1
            val txn = response.transaction
            if (response.hasStatusCode("0") && txn != null) {
                txn.systemId?.let {
                    TransactionStateHolder.cardInfo.systemId = it
                }
                // A null payerFee keeps the fee already held in cardInfo, and that fee then feeds
                // the total below.
                txn.payerFee?.let {
                    TransactionStateHolder.cardInfo.payerFee = it
                }
                txn.otpRequiredForTxn?.let {
                    TransactionStateHolder.cardInfo.otpRequired = it
                }
                TransactionStateHolder.cardInfo.amount = amount
                // The total is amount plus fee as doubles, so "100.00" and "2.50" give "102.5". A
                // non-numeric string throws NumberFormatException.
                TransactionStateHolder.cardInfo.totalAmount =
                    (amount.toDouble() + TransactionStateHolder.cardInfo.payerFee.toDouble()).toString()
            }
            viewModel.cardDetailsData.value.setValue(response)
        }
    }
}
