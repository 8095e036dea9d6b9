package scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal strip of cards (the pay-again and recharge-again rows) to the start edge: after a
 * scroll or fling the first item that shows at least half of itself lines up with the list's start,
 * [offset] pixels in. The screens build it with offset 0 and attach it only while the list has no fling
 * listener (attachToRecyclerView throws when one is already set).
 */
class SnapScrollHelper(private val offset: Int) : LinearSnapHelper() {

    private var horizontalHelper: OrientationHelper? = null

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val current = horizontalHelper
        if (current != null && current.layoutManager === layoutManager) return current
        return OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = helper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding - offset
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        // At the end of the list the last item stays in view instead of snapping the first one back.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val helper = helper(layoutManager)
        val firstView = layoutManager.findViewByPosition(first) ?: return null
        val visible = helper.getDecoratedEnd(firstView)
        return if (visible >= helper.getDecoratedMeasurement(firstView) / 2 && visible > 0) firstView
        else layoutManager.findViewByPosition(first + 1)
    }
}
