/*
 * Handles the pre-auth answer for a captured recipient: on status "0" it copies the transaction's
 * id, amount, fee and OTP flag into the recipient info and publishes it, otherwise it publishes
 * the failed status.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

// Lambda for handling the pre-auth response: fills in the recipient info or publishes the failed status

class RecipientPreAuthCallback(
    private val viewModel: RemittancePurposeViewModel,
    private val recipientInfo: CapturedRecipientInfo
) : Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p1: Any)
    {
        // Hidden before the type check, so any argument ends the progress.
        viewModel.showProgressBar(false, true)
        if (p1 is TransactionPreAuthNAuthResponse) {
            if (p1.hasStatusCode("0")) {
                if (p1.transaction != null) {
                    recipientInfo.txnId = p1.transaction?.systemId ?: "0"
                    // toString turns a null amount or fee into the text "null".
                    recipientInfo.amount = p1.transaction?.amount.toString()
                    recipientInfo.payerFee = p1.transaction?.payerFee.toString()
                    recipientInfo.otpRequired = p1.transaction?.otpRequiredForTxn ?: false
                }
                viewModel.transactionTypeResponse.setValue(recipientInfo)
            } else {
                viewModel.receiverTypeResponse.setValue(p1.status)
            }
        }
    }
}
