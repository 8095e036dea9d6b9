/*
 * Drives paged loading for several list screens: the type integer picks which screen the target is
 * cast to, and each scroll checks whether the last fully visible row is the final loaded item.
 * When it is and that screen's guard flags allow, the screen shows its progress indicator, sets a
 * flag so repeated scroll events skip the branch, records a position from the layout manager, and
 * starts that screen's fetch. Type 2 is handled only when the scroll state changes.
 */
package app.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment
import qa.ooredoo.omm.ui.util.spinpicker.SpinPickerBase
import qa.ooredoo.omm.ui.virtualcard.VirtualCardWalletFragment
import qa.ooredoo.omm.ui.wallet.WalletFragment

class RecyclerScrollListener(
    val type: Int,
    val target: Any
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            1 -> {
                with(target as PaySalaryHistoryFragment) {
                    layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    // The fetch fires only when the final item is fully on screen, for example at
                    // position 19 with 20 loaded rows. With an empty list, size minus one is -1,
                    // the same value the layout manager returns when no row is fully visible.
                    if (!isRefreshing && !isLoaded && layoutManager!!.findLastCompletelyVisibleItemPosition() == salaryHistory.size - 1) {
                        binding.progressBar.visibility = View.VISIBLE
                        // isLoaded is set before the fetch, so scroll callbacks arriving during
                        // the request fail the check above.
                        isLoaded = true
                        scrollPosition = layoutManager!!.findLastVisibleItemPosition()
                        fetchSalaryHistory(false)
                    }
                }
            }

            3 -> {
                with(target as VirtualCardWalletFragment) {
                    layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    if (!noMoreData && !isLoading && layoutManager!!.findLastCompletelyVisibleItemPosition() == txnItems.size - 1) {
                        binding.progressBar.visibility = View.VISIBLE
                        isLoading = true
                        scrollPosition = layoutManager!!.findLastVisibleItemPosition()
                        VirtualCardWalletFragment.fetchMiniStatement(this)
                    }
                }
            }

            4 -> {
                with(target as WalletFragment) {
                    layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    if (!isLoading && !isPayrollUser && layoutManager!!.findLastCompletelyVisibleItemPosition() == items.size - 1) {
                        binding.progress.visibility = View.VISIBLE
                        // isPayrollUser is one of the flags this branch checks, so once it is set,
                        // later scrolls no longer start fetchTxnHistory.
                        isPayrollUser = true
                        pageNumber = layoutManager!!.findLastVisibleItemPosition()
                        WalletFragment.fetchTxnHistory(this)
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            2 -> {
                (target as SpinPickerBase)
                    .spinListener
            }
        }
    }
}
