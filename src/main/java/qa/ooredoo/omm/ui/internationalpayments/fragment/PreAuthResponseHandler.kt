/*
 * Handles the pre-authorization response on the product screen. Only while the view is resumed, it
 * copies the OTP requirement, transaction id and payer fee onto the selected product and then
 * opens the review screen.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResponseHandler(
    private val fragment: IntlPaymentsProductFragment
) : Function1<TransactionPreAuthNAuthResponse, Unit> {
    override fun invoke(t: TransactionPreAuthNAuthResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(RESUMED)) {
            // A null transaction leaves the product with no OTP, an empty id and a fee of "0.00".
            fragment.selectedProduct.otpRequiredForTxn =
                t.transaction?.otpRequiredForTxn ?: false
            fragment.selectedProduct.txnId = t.transaction?.systemId ?: ""
            fragment.selectedProduct.payerFee = t.transaction?.payerFee ?: "0.00"
            fragment.findNavController().navigate(
                R.id.action_intlPaymentsProductFragment_to_IntlPaymentReviewFragment
            )
        }
    }
}
