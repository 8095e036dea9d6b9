/*
 * Opens the payment status screen once review data arrives.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import app.data.model.IntlPaymentsData
import qa.ooredoo.omm.R
import androidx.navigation.fragment.NavHostFragment

class PaymentReviewObserver(
    private val fragment: IntlPaymentReviewFragment
) : Function1<IntlPaymentsData, Unit> {

    override fun invoke(data: IntlPaymentsData) {
        // The data itself is not read. Only the resumed check decides whether to navigate, so data
        // that arrives while the view is not resumed causes no navigation.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_IntlPaymentReviewFragment_to_IntlPaymentStatusFragment, null
            )
        }
    }
}
