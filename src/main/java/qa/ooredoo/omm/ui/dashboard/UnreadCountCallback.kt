/*
 * Forwards an unread notification count to MainActivity's badge while the notifications view is
 * resumed. A null count is shown as 0.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda

class UnreadCountCallback(private val fragment: NotificationsGroupFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(result: Any?) {

        val count = result as Int?

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.activity as MainActivity).updateNotificationBadge(count ?: 0)
        }
    }
}
