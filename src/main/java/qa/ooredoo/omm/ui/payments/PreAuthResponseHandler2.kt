/*
 * Handles the pre-authorisation reply on the international enter-amount screen. On status "0"
 * while the view is resumed, it records on the fragment's payment data whether the transaction
 * needs an OTP and what its transaction id is. It then moves to the review screen with that data
 * in the bundle.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils.hasStatusCode

class PreAuthResponseHandler2(
    private val fragment: InternationalEnterAmountFragment,
    private val fragmentTransaction: FragmentTransaction
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(it: TransactionPreAuthNAuthResponse) {
        if (hasStatusCode(it, "0") && fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A missing transaction or a missing flag counts as no OTP required.
            fragment.paymentData.otpRequiredForTxn = it.transaction?.otpRequiredForTxn ?: false
            // txnId comes from the transaction's systemId; a null transaction or null systemId
            // throws at this point.
            fragment.paymentData.txnId = it.transaction?.systemId!!
            fragmentTransaction.run {
                val prvFragment = InternationalEnterAmountFragment()
                val nextFragment = InternationalReviewFragment()
                val bundle = Bundle()
                bundle.putSerializable("shahryBillData", fragment.paymentData)
                nextFragment.arguments = bundle
                replace(R.id.local_transfer_container, nextFragment, null)
                addToBackStack(null)
                hide(prvFragment)
                commit()
            }
        }
    }
}
