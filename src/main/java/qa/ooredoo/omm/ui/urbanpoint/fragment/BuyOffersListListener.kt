/*
 * Shows a new offer list only while the category at position 0 is selected, setting the category
 * empty state before the adapter; updates for other selections are ignored.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.BuyOfferVoucher

/**
 * Reacts to offer list changes from the view model.
 */
class BuyOffersListListener(
    private val fragment: UPBuyOffersFragment
) : (List<BuyOfferVoucher>) -> Unit {

    override fun invoke(items: List<BuyOfferVoucher>) {
        if (fragment.categoryAdapter?.previousSelectedPosition == 0) {
            fragment.setEmptyStateVisibility(isCategory = items.isEmpty())
            fragment.offerAdapter?.setItems(items)
        }
    }

}
