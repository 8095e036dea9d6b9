package app.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment
import qa.ooredoo.omm.ui.util.spinpicker.SpinPickerBase
import qa.ooredoo.omm.ui.virtualcard.VirtualCardWalletFragment
import qa.ooredoo.omm.ui.wallet.WalletFragment

/*
 * Type 0 of RecyclerScrollListener: RecyclerView's fast-scroller listener (the thumb sizes and
 * positions of a ScrollbarController), which the shrinker merged in. It works on the fast
 * scroller's internals under invented names, and nothing in the app makes a type-0 listener; it
 * stands here, apart from the app's scroll listeners, and is not built.
 */
internal class RecyclerScrollListenerLibraryParts(val type: Int, val target: Any) {

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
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

        }
    }
}
