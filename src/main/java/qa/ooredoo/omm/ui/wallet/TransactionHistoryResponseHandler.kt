/*
 * Handles one page of transaction history and appends it to the wallet list. A success with rows
 * hides the progress bar, adds the rows, rebinds the adapter to the full list and attaches a fresh
 * scroll listener. A success with no rows either ends loading or, when the fragment is not
 * loading, asks for the next fetch at once. A failed status is shown as a red-bar error.
 */
package qa.ooredoo.omm.ui.wallet

import android.view.View
import androidx.lifecycle.Lifecycle
import app.databinding.WalletBinding2
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryResponse
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.scroll.RecyclerScrollListener

class TransactionHistoryResponseHandler(
    private val fragment: WalletFragment,
    private val viewModel: WalletViewModel
) : Function1<GetTxnHistoryResponse, Unit> {
    /**
     * Holds the listener added for the last page so it can be removed before the next one is
     * added; otherwise one more listener would pile up with each page.
     */
    private var scrollListener: RecyclerScrollListener? = null

    override fun invoke(response: GetTxnHistoryResponse) {
        val isResumed = fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        // The response is still handled when the view is not resumed, as long as some activity is
        // on top.
        if (isResumed || OoredooApplication.topActivity != null) {
            if (response.status.code == "0") {
                viewModel.updateValidityDates()
                if (!response.transactions.isEmpty()) {
                    val walletBinding = fragment.binding as WalletBinding2
                    walletBinding.progress.visibility = View.GONE
                    fragment.items.addAll(response.transactions)
                    fragment.transactionAdapter?.setItems(fragment.items)
                    // The previous scroll listener is replaced for every non-empty page.
                    scrollListener?.let { walletBinding.recyclerView.removeOnScrollListener(it) }
                    val listener = RecyclerScrollListener(4, fragment)
                    scrollListener = listener
                    walletBinding.recyclerView.addOnScrollListener(listener)
                    fragment.isPayrollUser = false
                    // Scrolls to pageNumber, so the list keeps its place near the rows that were
                    // just loaded instead of jumping back to the top.
                    walletBinding.recyclerView.scrollToPosition(fragment.pageNumber)
                } else {
                    if (fragment.isLoading) {
                        val walletBinding = fragment.binding as WalletBinding2
                        walletBinding.progress.visibility = View.GONE
                        fragment.isPayrollUser = false
                        walletBinding.recyclerView.scrollToPosition(fragment.pageNumber)
                    } else {
                        // An empty page while not loading starts another fetch straight away; this
                        // repeats until a page has rows or isLoading is true.
                        WalletFragment.fetchTxnHistory(fragment)
                    }
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
