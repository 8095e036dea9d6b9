/*
 * Turns a drawer's skeleton off (mode 0) or on (any other mode). Turning on records each leaf
 * view's visibility in the drawer's map, hides those views, disables a ListView root or suppresses
 * layout of a RecyclerView root, builds the shape rects and starts the shimmer animator. Turning
 * off writes the saved visibilities back, forwards a turn-off to nested skeleton layouts, stops
 * the animator and unlocks the root; with an empty map it restores nothing.
 */
package app.skeleton

import android.view.View
import android.widget.AbsListView
import android.widget.ListView

import androidx.recyclerview.widget.RecyclerView

import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout

class SkeletonToggleRunnable constructor(skeletonDrawer: SkeletonDrawer, mode: Int) :
    Runnable {
    val owner: SkeletonDrawer = skeletonDrawer
    val mode: Int


    override fun run() {
        when (mode) {
            0 -> {
                val s = owner

                // turn off skeleton
                for (entry in s.visibilityMap.entries) {
                    // restore visibility to these views
                    entry.key.visibility = entry.value

                    // recursively turn off children skeleton
                    val child = entry.key
                    if (child is SkeletonView) {
                        // send an update to this skeleton and its children
                        val sub = child as SkeletonConstraintLayout
                        // A nested skeleton is switched off through a post to that layout, so its
                        // turn-off runs on a later pass of the looper rather than inside this
                        // loop.
                        sub.post(SkeletonLayoutRunnable(sub, 0))
                    }
                }

                val animator = s.animator
                // The animator is stopped only if it is running, and the invalidate redraws the
                // root once the animator no longer drives redraws.
                if (animator.isRunning) {
                    // stop the running animator
                    animator.cancel()
                    animator.end()
                    s.view.invalidate()
                }

                // re-enable touches
                val view = s.rootView
                // Any AbsListView root gets its item views refreshed and is enabled again; a
                // RecyclerView root has layout suppression lifted.
                val listView =
                    if (view is AbsListView) view else null

                if (listView != null) {
                    listView.invalidateViews()
                    listView.setEnabled(true)
                }

                if (view is RecyclerView) {
                    (view as RecyclerView).suppressLayout(false)
                }
            }

            else -> {
                val s = owner

                val visibilityMap = s.visibilityMap
                // Clearing before saving keeps views from an earlier turn-on out of the map, so
                // each entry holds the visibility the view has now.
                visibilityMap.clear()

                val view = s.rootView

                // save visibility of views
                SkeletonDrawer.saveVisibility(view, visibilityMap)

                // hide all views and enable skeleton
                for (entry in visibilityMap.keys) {
                    // Only non-ViewGroup views are in the map, as saveVisibility records nothing
                    // else; INVISIBLE keeps their size and position, so the rects built below
                    // still match them.
                    entry.visibility = View.INVISIBLE
                }

                val absView =
                    if (view is ListView) view else null

                // disable touch event
                if (absView != null) {
                    absView.setEnabled(false)
                }
                if (view is RecyclerView) {
                    (view as RecyclerView).suppressLayout(true)
                }

                // perform on draw calculation

                s.buildRects()

                // start running skeleton animation
                val animator = s.animator
                // The start is skipped if the animator already runs, so a repeated turn-on does
                // not restart the shimmer from zero.
                if (!animator.isRunning) {
                    animator.start()
                    s.view.invalidate()
                }
            }
        }
    }

    init {
        this.mode = mode
    }
}
