/*
 * Applies a search query to the buy-offers list. When search mode is on, it filters the view
 * model's outlets list locally. When it is off, it restores either the outlets list or the
 * otpRequestState list, depending on which category is selected. The search flag goes to both
 * adapters first, and each path sets the empty state before handing items to the offer adapter.
 * Scroll resets on the recycler views are posted with a 500 ms delay.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.util.CommonUtils

/**
 * Handles client-side search-mode behavior for buy offers.
 */
class BuyOffersSearchFilter(
    private val viewModel: UrbanPointViewModel,
    private val fragment: UPBuyOffersFragment
) : (String?) -> Unit {

    override fun invoke(search: String?) {
        // Search mode comes from resendEnabled; while it has no value, the query is ignored and
        // nothing changes.
        val toggle = viewModel.resendEnabled.value?: return
        fragment.categoryAdapter?.searchState?.value = toggle
        fragment.offerAdapter?.searchState?.value = toggle
        when (toggle) {
            true  -> {
                when (search) {
                    // A null query leaves the shown list as it is.
                    null -> Unit
                    "" -> {
                        // An empty query restores the full outlets list and scrolls the offers
                        // back to the top half a second later.
                        viewModel.outletsState.value?.let { items ->
                            fragment.setEmptyStateVisibility(masterEmpty = items.isEmpty())
                            fragment.offerAdapter?.setItems(items)
                        }
                        fragment.binding.rvBuyOffers.postDelayed({ fragment.binding.rvBuyOffers.scrollToPosition(0) }, 500)
                    }

                    else -> {
                        val items = viewModel.outletsState.value ?: return
                        // An offer matches when its brand or offer name contains the query,
                        // ignoring case, or when its formatted price contains it and quantity is
                        // above 0; a quantity-0 offer therefore never matches on price alone.
                        val filtered = items.filter {
                            it.brandName.contains(search, ignoreCase = true) ||
                                    it.offerName.contains(search, ignoreCase = true) ||
                                    (CommonUtils.toAmount(it.price.toString())
                                        .contains(search, ignoreCase = true) && it.quantity > 0)
                        }
                        fragment.setEmptyStateVisibility(masterEmpty = filtered.isEmpty())
                        fragment.offerAdapter?.setItems(filtered)
                    }
                }
            }

            false -> {
                // Leaving search mode with position 0 selected restores the outlets list, and
                // fling(0) with scrollTo(0, 0) puts the page back at the top.
                if (fragment.categoryAdapter?.previousSelectedPosition == 0) {
                    viewModel.outletsState.value?.let { items ->
                        fragment.setEmptyStateVisibility(isCategory = items.isEmpty())
                        fragment.offerAdapter?.setItems(items)
                    }
                    fragment.binding.nestedScrollView.fling(0)
                    fragment.binding.nestedScrollView.scrollTo(0, 0)
                } else if (fragment.categoryAdapter?.previousSelectedPosition != 0) {
                    // For any other selection, the list held in otpRequestState is restored
                    // instead.
                    viewModel.otpRequestState.value?.let { items ->
                        fragment.setEmptyStateVisibility(isCategory = items.isEmpty())
                        fragment.offerAdapter?.setItems(items)
                    }
                    fragment.binding.nestedScrollView.fling(0)
                    fragment.binding.nestedScrollView.scrollTo(0, 0)
                    // After the delay, the category row scrolls back to the selected position;
                    // this is skipped when there is no category adapter.
                    fragment.categoryAdapter?.previousSelectedPosition?.let {
                        fragment.binding.rvCategories.postDelayed(
                            { fragment.binding.rvCategories.scrollToPosition(it) },
                            500
                        )
                    }
                }
            }
        }
    }

}
