/*
 * Runs after an instant jump to finish aligning the recycler on an item. It asks the recycler's
 * LinearSnapHelper how far the item's view is from its snap point. If the view is already aligned,
 * it runs the completion directly. Otherwise it attaches the given scroll listener and
 * smooth-scrolls by that distance.
 */
package qa.ooredoo.omm.ui.util.spinpicker

import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.ui.dashboard.ScrollStateListener

/**
 * Snaps a SpinRecyclerView onto an item (taskKind 0). The kind the shrinker merged in from the
 * transport runtime (1: hands a request to a worker or reschedules it) stands in
 * SpinPickerTaskLibraryParts.
 */
class SpinPickerTask : Runnable {
    /**
     * The only constructor sets kind 0, which is the only kind run handles.
     */
    private val taskKind: Int
    private val index: Int
    private val target: Any?
    private val argument: Any?
    private val callback: Any?

    constructor(recyclerView: SpinRecyclerView, position: Int, scrollListener: ScrollStateListener, completion: (() -> Unit)?) {
        this.taskKind = 0
        this.target = recyclerView
        this.index = position
        this.argument = scrollListener
        this.callback = completion
    }

    override fun run() {
        when (taskKind) {
            0 -> {
                val recyclerView = target as SpinRecyclerView
                val scrollListener = argument as RecyclerView.OnScrollListener
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // A missing layout manager, or no view laid out at that position, ends the
                    // task without scrolling or running the completion.
                    val view = layoutManager.findViewByPosition(index)
                    if (view != null) {
                        val offsets = recyclerView.snapHelper.calculateDistanceToFinalSnap(layoutManager, view)!!
                        // Zero offsets mean the item already sits at the snap point.
                        if (offsets[0] == 0 && offsets[1] == 0) {
                            val completion = callback as (() -> Unit)?
                            completion?.invoke()
                        } else {
                            recyclerView.addOnScrollListener(scrollListener)
                            recyclerView.smoothScrollBy(offsets[0], offsets[1])
                        }
                    }
                }
            }
        }
    }
}
