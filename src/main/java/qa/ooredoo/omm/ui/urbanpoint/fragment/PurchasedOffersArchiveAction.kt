/*
 * Observer callback that opens the archived offers screen from home only while the
 * purchased-offers view is resumed, so updates arriving when the view is not in the foreground
 * never navigate.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

internal class PurchasedOffersArchiveAction(private val fragment: UPPurchasedOffersFragment) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val list = it as List<*>
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.findNavController()
                .navigate(R.id.action_UPHomeFragment_to_UPArchivedOfferFragment)
        }
    }
}
