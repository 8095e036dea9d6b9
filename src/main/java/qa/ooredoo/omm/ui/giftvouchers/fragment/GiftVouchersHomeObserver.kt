/*
 * Refills the home voucher list from the popular-vouchers response while the fragment's view is
 * resumed.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse

class GiftVouchersHomeObserver(private val fragment: GiftVouchersHomeFragment) :
    (GetPopularGiftVouchersResponse) -> Unit {
    override fun invoke(it: GetPopularGiftVouchersResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // The list is always cleared, so a response with no vouchers empties it.
            fragment.voucherItems.clear()
            if (!it.vouchersList.isNullOrEmpty()) {
                fragment.voucherItems.addAll(it.vouchersList)
            }
            // The list is scrolled to the top and the adapter refreshed only when initialLoad is
            // false. Otherwise the items are stored but not shown.
            if (fragment.viewModel.initialLoad==false){
            fragment.binding.categoryList.scrollToPosition(0)
                fragment.voucherAdapter?.setItems(fragment.voucherItems)}

        }
    }
}
