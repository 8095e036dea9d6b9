/*
 * Handles the pre-authorisation response on the detail screen. It stores whether an OTP is needed,
 * the transaction id and the payer fee in the payment details, then opens the review screen.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResponseHandler2(
    private val fragment: IntlPaymentsDetailFragment
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return

        // A missing transaction gives no OTP requirement, an empty id and a fee of "0.00".
        fragment.paymentDetails?.otpRequiredForTxn = response.transaction?.otpRequiredForTxn ?: false
        fragment.paymentDetails?.txnId = response.transaction?.systemId ?: ""
        fragment.paymentDetails?.payerFee = response.transaction?.payerFee ?: "0.00"
        fragment.findNavController()
            .navigate(R.id.action_intlPaymentsDetailFragment_to_IntlPaymentReviewFragment)
    }
}
