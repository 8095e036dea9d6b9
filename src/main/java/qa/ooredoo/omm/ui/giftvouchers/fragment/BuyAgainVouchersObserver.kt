/*
 * Feeds the buy-again voucher list from the popular-vouchers response, replacing the fragment's
 * items only when vouchers arrive.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse

class BuyAgainVouchersObserver(private val fragment: GiftVouchersBuyAgainFragment) :
    (GetPopularGiftVouchersResponse) -> Unit {
    override fun invoke(it: GetPopularGiftVouchersResponse) {
        if (!it.vouchersList.isNullOrEmpty()) {
            fragment.homeItems.clear()
            fragment.homeItems.addAll(it.vouchersList)
        }
        // This runs even for an empty response, so the adapter keeps the previous items.
        fragment.homeAdapter?.setItems(fragment.homeItems)
    }
}
