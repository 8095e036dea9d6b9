package app.skeleton

/**
 * Turns the drawer's skeleton on once its view has been posted, if it is still enabled then: kind 0 of
 * the merged app.skeleton.TaskRunnable (whose other kinds are library internals), which
 * AbstractSkeletonDrawer posts from its constructor.
 */
class SkeletonStartRunnable(private val target: AbstractSkeletonDrawer) : Runnable {

    override fun run() {
        val s = target
        if (s.enabled) {
            s as SkeletonDrawer
            s.handler.removeCallbacksAndMessages(null)
            s.handler.post(SkeletonToggleRunnable(s, 1))
        }
    }
}
