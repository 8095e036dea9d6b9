/*
 * Moves from the international review step to the payment status step once a result arrives, but
 * only while the review fragment's view is RESUMED. The status step gets the review fragment's
 * paymentData under the "shahryBillData" key and replaces the contents of
 * local_transfer_container. The review step stays on the back stack.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.model.PaymentData
import qa.ooredoo.omm.R

internal class InternationalStatusNavigation(
    private val fragment: InternationalReviewFragment,
    private val fragmentTransaction: FragmentTransaction,
) : (PaymentData) -> Unit {
    override fun invoke(result: PaymentData) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        val oldFragment = fragment
        val newFragment = InternationalPaymentStatusFragment()
        val args =  Bundle().apply {
                putSerializable(
                    "shahryBillData", fragment.paymentData
                )
            }
            newFragment.arguments = args
        // A FragmentTransaction can be committed only once, so this instance navigates at most
        // once.
        fragmentTransaction.apply {
            replace(
                R.id.local_transfer_container, newFragment
            )
            addToBackStack(null)
            setPrimaryNavigationFragment(oldFragment)
            commit()
        }
    }
}
