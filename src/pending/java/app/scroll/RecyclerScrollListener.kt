package app.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment
import qa.ooredoo.omm.ui.util.spinpicker.SpinPickerBase
import qa.ooredoo.omm.ui.virtualcard.VirtualCardWalletFragment
import qa.ooredoo.omm.ui.wallet.WalletFragment

/**
 * Dispatches on type: 0 expects a ScrollbarController, 1 a PaySalaryHistoryFragment, 2 a
 * SpinPickerBase, 3 a VirtualCardWalletFragment and 4 a WalletFragment. A target of another class
 * throws ClassCastException, and any other type does nothing.
 */
class RecyclerScrollListener(
    val type: Int,
    val target: Any
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val scroller = target as ScrollbarController
                val verticalScrollRange = scroller.recyclerView.computeVerticalScrollRange()
                val viewHeight = scroller.recyclerViewHeight
                val minimumRange = scroller.scrollbarMinimumRange
                // A bar is needed only when the content is larger than the view and the view is at
                // least scrollbarMinimumRange tall.
                scroller.needVerticalScrollbar = verticalScrollRange - viewHeight > 0 && viewHeight >= minimumRange
                val horizontalScrollRange = scroller.recyclerView.computeHorizontalScrollRange()
                val viewWidth = scroller.recyclerViewWidth
                val needHorizontal = horizontalScrollRange - viewWidth > 0 && viewWidth >= minimumRange
                scroller.needHorizontalScrollbar = needHorizontal
                val needVertical = scroller.needVerticalScrollbar
                // Hide the scrollbars when nothing overflows, otherwise update the thumb positions and sizes
                if (!needVertical && !needHorizontal) {
                    if (scroller.state != 0) {
                        scroller.setState(0)
                    }
                } else {
                    if (needVertical) {
                        // The range is larger than viewHeight here. E.g. height 1000, range 4000,
                        // offset 1000: center (500+1000)*1000/4000 = 375, thumb 1000*1000/4000 =
                        // 250.
                        scroller.verticalThumbCenterY =
                            ((viewHeight / 2f + verticalScrollOffset) * viewHeight / verticalScrollRange).toInt()
                        scroller.verticalThumbHeight =
                            min(viewHeight, (viewHeight * viewHeight) / verticalScrollRange)
                    }
                    if (scroller.needHorizontalScrollbar) {
                        scroller.horizontalThumbCenterX =
                            ((viewWidth / 2f + horizontalScrollOffset) * viewWidth / horizontalScrollRange).toInt()
                        scroller.horizontalThumbWidth =
                            min(viewWidth, (viewWidth * viewWidth) / horizontalScrollRange)
                    }
                    val state = scroller.state
                    // Only states 0 and 1 move to 1. Any other state is left as it is.
                    if (state == 0 || state == 1) {
                        scroller.setState(1)
                    }
                }
            }

            1 -> {
                with(target as PaySalaryHistoryFragment) {
                    linearLayoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    if (!isRefreshing && !isLoaded && linearLayoutManager.H0() == salaryHistory.size - 1) {
                        binding.progressBar.visibility = View.VISIBLE
                        // This is set before the fetch so that later scroll events fail the guard
                        // until the flag is cleared.
                        isLoaded = true
                        lastVisiblePosition = linearLayoutManager.D0()
                        fetchSalaryHistory(false)
                    }
                }
            }

            3 -> {
                with(target as VirtualCardWalletFragment) {
                    linearLayoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    if (!noMoreData && !isLoading && linearLayoutManager.H0() == txnItems.size - 1) {
                        binding.progressBar.visibility = View.VISIBLE
                        // This uses the same guard as above and blocks repeat fetches while it is
                        // set.
                        isLoading = true
                        scrollPosition = linearLayoutManager.D0()
                        fetchMiniStatement()
                    }
                }
            }

            4 -> {
                with(target as WalletFragment) {
                    linearLayoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    if (!isLoading && !isPayrollUser && linearLayoutManager.H0() == items.size - 1) {
                        binding.progress.visibility = View.VISIBLE
                        // isPayrollUser is the repeat guard in this condition, so it is set before
                        // fetchTxnHistory.
                        isPayrollUser = true
                        pageNumber = linearLayoutManager.D0()
                        fetchTxnHistory()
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
