/*
 * Navigates from the country screen to the category screen when country services arrive, but only
 * while the fragment's view is resumed and a pending payment is flagged; the response itself is
 * not read.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CountryServiceListResponse
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity

class CountryServicesLoadedHandler(
    private val countryFragment: IntlPaymentsCountryFragment
) : Lambda<Unit>(1), (CountryServiceListResponse) -> Unit {
    override fun invoke(response: CountryServiceListResponse) {
        // A result delivered while the view is paused or stopped is dropped instead of triggering
        // navigation.
        if (countryFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (IntlPaymentsActivity.pendingPayment) {
                countryFragment.findNavController().navigate(
                    R.id.action_intlPaymentsCountryFragment_to_intlPaymentsCategoryFragment,
                    null
                )
            }
        }
    }
}
