/*
 * Handles the pre-authorization result on the variable-amount screen: while its view is resumed,
 * it copies the transaction's OTP requirement, system id and payer fee into the fragment's payment
 * details, then navigates to the review screen with the pay-again flag.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class VarAmountPreAuthHandler(
    private val varAmountFragment: IntlPaymentsVarAmountFragment
) : Lambda<Unit>(1), (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (varAmountFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Missing values fall back to false, an empty id and "0.00"; if paymentDetails is
            // null, nothing is copied but navigation still happens.
            varAmountFragment.paymentDetails?.apply {
                otpRequiredForTxn = response.transaction?.otpRequiredForTxn ?: false
                txnId = response.transaction?.systemId ?: ""
                payerFee = response.transaction?.payerFee ?: "0.00"
            }
            val bundle = bundleOf("isPayAgainFlow" to varAmountFragment.isPayAgainFlow)
            varAmountFragment.findNavController().navigate(
                R.id.action_intlPaymentsVarAmountFragment_to_IntlPaymentReviewFragment,
                bundle
            )
        }
    }
}
