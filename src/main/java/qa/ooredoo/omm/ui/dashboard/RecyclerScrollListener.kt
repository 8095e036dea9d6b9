/*
 * A RecyclerView scroll listener that does one of two jobs, picked by label. With label 0,
 * fragment must be a HomeFragment and lambda a SnapHelper. With label 1, fragment must be a
 * SpinRecyclerView and lambda an optional no-argument function. Any other pairing fails at the
 * casts.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import qa.ooredoo.omm.ui.util.spinpicker.SpinRecyclerView

/**
 * Shared scroll listener: label 0 tracks the snapped card of a [HomeFragment],
 * label 1 runs a one-shot callback for a [SpinRecyclerView] once scrolling stops.
 */
class RecyclerScrollListener(
    val fragment: Any,
    val label: Int,
    val lambda: Any?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (label != 0) {
            return
        }
        var layoutManager = recyclerView.layoutManager
        val homeFragment = fragment as HomeFragment
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(homeFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        val snapHelper = lambda as SnapHelper
        if (snapHelper.findSnapView(layoutManager) != null) {
            val snapView = snapHelper.findSnapView(layoutManager)!!
            val position = layoutManager.getPosition(snapView)
            // A snapped position beyond topCards is ignored, so only real top cards update the
            // card state.
            if (position <= homeFragment.topCards.lastIndex) {
                val cardId = homeFragment.topCards[position]
                homeFragment.updateCardState(cardId, position)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (label != 1) {
            return
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The listener removes itself on the first idle state, so the position sync and the
            // callback run once. A null lambda skips only the callback.
            recyclerView.removeOnScrollListener(this)
            (fragment as SpinRecyclerView).syncCurrentPosition()
            val noArgFunction = lambda as Function0<*>?
            noArgFunction?.invoke()
        }
    }
}
