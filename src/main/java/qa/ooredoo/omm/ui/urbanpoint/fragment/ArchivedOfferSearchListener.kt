/*
 * Filters the archived-offer list by a search query and shows the not-found group when the result
 * is empty. The view model's resendEnabled flag gates the search, purchaseStatus is the source
 * list, and the fragment's adapter receives the result.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.view.View
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class ArchivedOfferSearchListener(
    private val vm: UrbanPointViewModel,
    private val fragment: UPArchivedOfferFragment
) : Function1<String?, Unit> {

    override fun invoke(query: String?) {
        val isError = vm.resendEnabled.value
        // When the flag is null, the query is dropped and the list is left alone.
        if (isError == null) return

        if (!isError || !fragment.isVisible) {
            with(fragment.binding.rvArchivedOffers) {
                // Scrolls to the first item half a second later and leaves the displayed list as
                // it was.
                postDelayed(Runnable { smoothScrollToPosition(0) }, 500)
            }
            return
        }

        // A null or empty query restores the full list. For example, clearing "pizza" shows every
        // offer again.
        if (query.isNullOrEmpty()) {
            val filteredArchivedOfferList = vm.purchaseStatus.value
            filteredArchivedOfferList?.let {
                val isOfferListIsEmpty = it.isEmpty()
                fragment.binding.groupSearchOfferNotFound.visibility = if (isOfferListIsEmpty) View.VISIBLE else View.GONE
                fragment.offerAdapter?.setItems(it)
            }
            with(fragment.binding.rvArchivedOffers) {
                postDelayed(Runnable { smoothScrollToPosition(0) }, 500)
            }
            return
        }

        // Matches the query against brand name or offer name, ignoring case
        vm.purchaseStatus.value
            ?.filter {
                // A query of "piz" keeps an offer whose brand is "Pizza Hut" or whose offer name
                // contains "PIZ".
                it.brandName.contains(
                    query.toString(),
                    true
                ) || it.voucher.offerName.contains(query.toString(), true)
            }
            ?.let {
                val isOfferListIsEmpty = it.isEmpty()
                fragment.binding.groupSearchOfferNotFound.visibility = if (isOfferListIsEmpty) View.VISIBLE else View.GONE
                fragment.offerAdapter?.setItems(it)
            }
    }
}
