/*
 * Applies an offer list only while the view is resumed and the selected category is not position
 * 0, covering the updates that BuyOffersListListener skips.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.BuyOfferVoucher

/**
 * Reacts to offer list changes from the view model.
 */
class BuyOffersListRefresher(
    private val fragment: UPBuyOffersFragment
) : (List<BuyOfferVoucher>) -> Unit {

    override fun invoke(items: List<BuyOfferVoucher>) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        // A null category adapter compares unequal to 0, so the list is still applied.
        if (fragment.categoryAdapter?.previousSelectedPosition == 0) return
        fragment.setEmptyStateVisibility(isCategory = items.isEmpty())
        fragment.offerAdapter?.setItems(items)
    }

}
