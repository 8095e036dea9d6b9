/*
 * Switches MainActivity to the More tab for any source string, and ignores events that arrive
 * while the activity isn't resumed.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle

class MoreFragmentNavigator(private val activity: MainActivity) : Function1<String, Unit> {

    override fun invoke(source: String) {
        with(activity.lifecycle) {
            if (currentState != Lifecycle.State.RESUMED) return

            activity.switchTab(DashboardPage.MOREFRAGMENT)
        }
    }
}
