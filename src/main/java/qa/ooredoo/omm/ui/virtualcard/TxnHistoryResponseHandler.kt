/*
 * Handles a mini statement reply for the wallet fragment, acting only while its view is resumed. A
 * successful page with transactions is appended to the fragment's txnItems, the whole list goes to
 * the adapter, the paging listener is renewed, isLoading is cleared and the list scrolls back to
 * scrollPosition. An empty page ends loading when noMoreData is set and otherwise requests again.
 * A failed status goes to the view model's error handling with a red bar.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.view.View
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VirtualCardMiniStatmentResponse
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.scroll.RecyclerScrollListener

internal class TxnHistoryResponseHandler(private val fragment: VirtualCardWalletFragment, private val viewModel: VirtualCardViewModel) :
    Function1<VirtualCardMiniStatmentResponse, Unit> {
    override fun invoke(response: VirtualCardMiniStatmentResponse) {
        // Replies that arrive while the view is not resumed are dropped here.
        if (fragment.viewLifecycleOwner.lifecycle
                .currentState == Lifecycle.State.RESUMED
        ) {
            if (response.status.code == "0") {
                viewModel.updateDateRangeValidity()
                // A null transaction list throws.
                if (response.txnsLst!!.isNotEmpty()) {
                    fragment.binding.progressBar.visibility = View.GONE

                    fragment.txnItems.addAll(response.txnsLst!!)
                    fragment.txnAdapter?.setItems(fragment.txnItems)
                    // The old listener is removed first, so only one paging listener stays
                    // attached to the list.
                    fragment.scrollListener?.let { fragment.binding.recyclerView.removeOnScrollListener(it) }
                    fragment.binding.recyclerView.addOnScrollListener(
                        RecyclerScrollListener(
                            3,
                            fragment
                        ).also { fragment.scrollListener = it }
                    )
                    fragment.isLoading = false
                    fragment.binding.recyclerView.scrollToPosition(fragment.scrollPosition)
                } else {
                    if (fragment.noMoreData) {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.isLoading = false
                        fragment.binding.recyclerView.scrollToPosition(fragment.scrollPosition)
                    } else {
                        // Asks again with the fragment's current use cases and dates.
                        VirtualCardWalletFragment.fetchMiniStatement(fragment)
                    }
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
