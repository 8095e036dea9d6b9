/*
 * Runs one of two deferred actions on the QID fragment's activity: action 0 passes the activity to
 * CommonUtils.scheduleDelayedTask, and any other value finishes it.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.util.CommonUtils

class InviteQidRunnable(
    private val fragment: InviteFriendsQidFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            else -> fragment.requireActivity().finish()
        }
    }
}
