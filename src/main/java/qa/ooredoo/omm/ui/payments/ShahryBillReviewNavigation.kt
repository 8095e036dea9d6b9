/*
 * Moves from the bill review step to the bill status step once a result arrives, but only while
 * the review fragment's view is RESUMED. The status step receives the review fragment's
 * paymentData and replaces the contents of local_transfer_container. The review step stays on the
 * back stack.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.model.PaymentData
import qa.ooredoo.omm.R

internal class ShahryBillReviewNavigation(
    private val fragment: ShahryBillReviewFragment,
) : (PaymentData) -> Unit {
    override fun invoke(result: PaymentData) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        val oldFragment = fragment
        val newFragment = ShahryBillStatusFragment()
        val args =  Bundle().apply {
                putSerializable(
                    "shahryBillData", fragment.paymentData
                )
            }
            newFragment.arguments = args
        // This uses the fragment's own transaction, which can be committed only once.
        fragment.fragmentTransaction.apply {
            replace(
                R.id.local_transfer_container, newFragment
            )
            addToBackStack(null)
            setPrimaryNavigationFragment(oldFragment)
            commit()
        }
    }
}
