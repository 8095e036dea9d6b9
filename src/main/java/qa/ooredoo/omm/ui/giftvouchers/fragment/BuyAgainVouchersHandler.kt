/*
 * Callback for the buy-again vouchers response. When the response has vouchers, it replaces the
 * fragment's shared buyAgainItems list with them, then pushes that list to homeAdapter.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse

/** Handles buy-again vouchers list and notifies adapter. */
class BuyAgainVouchersHandler(private val fragment: GiftVouchersBuyAgainFragment) :
    (GetPopularGiftVouchersResponse) -> Unit {
    override fun invoke(response: GetPopularGiftVouchersResponse) {
        if (!response.vouchersList.isNullOrEmpty()) {
            fragment.buyAgainItems.clear()
            fragment.buyAgainItems.addAll(response.vouchersList)
        }

        // This runs even when the response is empty, so the adapter is fed again with whatever
        // buyAgainItems already held.
        fragment.homeAdapter?.setItems(fragment.buyAgainItems)
    }
}
