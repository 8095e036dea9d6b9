/*
 * Handles the remittance-transaction reply on the international payment details screen while its
 * view is resumed. The reply is stored on the fragment. Then either a statement inquiry starts, or
 * the progress bar is hidden and the reply is applied to the screen.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RemittanceResponseHandler2(
    private val paymentFragment: InternationalPaymentDetailsFragment,
    private val viewModel: PaymentViewModel
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val response = p1 as GetRemittanceTransactionResponse

        if (paymentFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
            paymentFragment.transactionResponse = response

            // A null flag counts as false. On the inquiry path the progress bar is not hidden
            // here, a missing account id, skuid or pastDue becomes an empty string or false, and
            // isSequenceCall is false.
            if (response.invokeStmtInquiry == true) {
                val accountNumber = paymentFragment.billData?.fieldData?.get(
                    "ACCOUNT_ID"
                ) as String?
                val saleOrderIdForSo8 = response.skuid ?: ""
                val activity = paymentFragment.requireActivity()
                val isAia = response.pastDue ?: false

                viewModel.loadStatementInquiry(
                    saleOrderIdForSo8, accountNumber ?: "",
                    isAia, activity, false
                )

            } else {
                viewModel.showProgressBar(false, false)
                InternationalPaymentDetailsFragment.applyTransactionResponse(paymentFragment)
            }
        }
        return Unit
    }

}
