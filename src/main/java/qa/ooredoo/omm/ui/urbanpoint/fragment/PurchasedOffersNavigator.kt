/*
 * Opens the purchased-offer detail screen through the fragment's nav controller when a non-empty
 * list arrives while the view is resumed; the list's contents are not used and no arguments are
 * passed.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates to a selected purchased-offer detail screen.
 */
class PurchasedOffersNavigator(
    private val fragment: UPPurchasedOffersFragment
) : (List<Any?>) -> Unit {

    override fun invoke(it: List<Any?>) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (it.isEmpty()) return
        NavHostFragment.findNavController(fragment).navigate(R.id.action_UPHomeFragment_to_UPPurchasedOfferDetailFragment, null)
    }

}
