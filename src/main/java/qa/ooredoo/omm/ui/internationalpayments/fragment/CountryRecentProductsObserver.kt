/*
 * Reacts to a recent-products response by moving from the country screen to the category screen,
 * but only while the fragment's view is resumed; the response content itself is ignored.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentProductsResponse

class CountryRecentProductsObserver(
    private val fragment: IntlPaymentsCountryFragment,
) : (GetRecentPaymentProductsResponse) -> Unit {
    override fun invoke(response: GetRecentPaymentProductsResponse) {
        // Checking the view lifecycle avoids navigating from a view that is paused or already
        // destroyed.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_intlPaymentsCountryFragment_to_intlPaymentsCategoryFragment, null)
        }
    }
}
