/*
 * Resets the selected quantity to 1 and then navigates from the review-payment screen back to the
 * home screen.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

class ReviewPaymentHomeNavigator(
    private val fragment: UPReviewPaymentFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.quantity.value = 1
        fragment.findNavController().navigate(R.id.action_UPReviewPaymentFragment_to_UPHomeFragment, null)
    }
}
