/*
 * Relays a skeleton on or off request from a layout to its drawer's handler: kind 0 posts a
 * turn-off toggle and every other kind posts a turn-on toggle.
 */
package app.skeleton

import android.os.Handler

import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout

class SkeletonLayoutRunnable constructor(layout: SkeletonConstraintLayout, kind: Int) :
    Runnable {
    val layout: SkeletonConstraintLayout
    val kind: Int

    override fun run() {
        val s = layout

        when (kind) {
            0 -> {
                val drawer = s.skeletonDrawer
                val handler: Handler = drawer.handler
                // Dropping everything queued first means only this latest toggle runs, even if an
                // earlier on or off request is still pending.
                handler.removeCallbacksAndMessages(null)
                handler.post(SkeletonToggleRunnable(drawer, 0))
            }

            else -> {
                val drawer = s.skeletonDrawer
                val handler: Handler = drawer.handler
                handler.removeCallbacksAndMessages(null)
                handler.post(SkeletonToggleRunnable(drawer, 1))
            }
        }
    }

    init {
        this.layout = layout
        this.kind = kind
    }
}
