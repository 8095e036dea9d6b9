/*
 * Forwards each unread count to MainActivity's notification badge while the home view is resumed.
 * A null count is shown as 0.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3
import app.util.CommonUtils

class BadgeCountObserver(
    private val fragment: HomeFragment,
    private val viewModel: DashboardViewModel3
) : Function1<Int?, Unit> {

    override fun invoke(value: Int?) {
        val innerBinding = fragment.viewLifecycleOwner
        with(innerBinding) {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return

            val mainActivity = fragment.activity as MainActivity
            val unreadCount = value ?: 0

            mainActivity.updateNotificationBadge(unreadCount)

            // The progress bar is hidden while noAccessPending is set. The flag is only read here;
            // AdditionalInfoObserver is what clears it.
            if (CommonUtils.noAccessPending) {
                viewModel.showProgressBar(false, false)
            }
        }
    }
}
