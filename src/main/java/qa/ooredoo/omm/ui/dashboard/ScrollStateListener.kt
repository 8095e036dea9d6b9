package qa.ooredoo.omm.ui.dashboard

import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.ui.util.spinpicker.SpinRecyclerView

/**
 * Waits for a list's snap scroll to end (kind 1: the spin picker's jump to an item): once the list
 * is at rest it stops listening, and the completion runs.
 */
class ScrollStateListener(
    private val recyclerView: SpinRecyclerView,
    private val kind: Int,
    private val completion: (() -> Unit)?
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView.removeOnScrollListener(this)
            this.recyclerView.syncCurrentPosition()
            completion?.invoke()
        }
    }
}
