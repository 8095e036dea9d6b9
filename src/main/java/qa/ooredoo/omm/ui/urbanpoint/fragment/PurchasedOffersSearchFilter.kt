/*
 * Filters the purchased vouchers in the view model's voucherState by a search query while search
 * mode is on and the fragment is visible, setting the empty state before passing items to the
 * adapter.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

/**
 * Handles client-side search-mode behavior as text changes.
 */
class PurchasedOffersSearchFilter(
    private val fragment: UPPurchasedOffersFragment,
    private val viewModel: UrbanPointViewModel
) : (String?) -> Unit {

    override fun invoke(query: String?) {
        val toggle = viewModel.resendEnabled.value ?: return
        // Outside search mode, or while the fragment is hidden, the list only scrolls to the top
        // after 500 ms and its items stay as they are.
        if (!toggle || !fragment.isVisible) {
            fragment.binding.rvPurchasedOffers.postDelayed({ fragment.binding.rvPurchasedOffers.scrollToPosition(0) }, 500)
            return
        }
        // A null or empty query restores the full voucher list.
        if (query.isNullOrEmpty()) {
            viewModel.voucherState.value?.let { items ->
                fragment.setEmptyStateVisibility(items.isEmpty())
                fragment.adapter?.setItems(items)
            }
            fragment.binding.rvPurchasedOffers.postDelayed({ fragment.binding.rvPurchasedOffers.scrollToPosition(0) }, 500)
        } else {
            val items = viewModel.voucherState.value ?: return
            // A voucher matches when its brand name or offer name contains the query, ignoring
            // case; for example, "cof" matches "Coffee".
            val filtered = items.filter {
                it.brandName.contains(query!!.toString(), ignoreCase = true) || it.voucher.offerName.contains(query, ignoreCase = true)
            }
            fragment.setEmptyStateVisibility(filtered.isEmpty())
            fragment.adapter?.setItems(filtered)
        }
    }

}
