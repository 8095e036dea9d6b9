/*
 * No-argument callback that navigates from the purchased offer detail fragment to the PIN fragment
 * through the fragment's NavController, with no arguments bundle.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R

internal class PurchasedOfferToPinNavigation(private val fragment: UPPurchasedOfferDetailFragment) :
    Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_UPPurchasedOfferDetailFragment_to_UPPurchasedOfferPinFragment, null)
    }
}
