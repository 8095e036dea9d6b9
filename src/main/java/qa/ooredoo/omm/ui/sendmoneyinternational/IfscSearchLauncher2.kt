package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import qa.ooredoo.omm.ui.common.SearchActivity

/**
 * Launches [SearchActivity] for the IFSC search when there is something to filter.
 */
internal class IfscSearchLauncher2(
    private val activity: IFSCSearchActivity
) : () -> Unit {

    override fun invoke() {

        // With an empty filter list the search screen is not opened, so the tap does nothing.
        if (activity.states.size > 0) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("filterList", activity.states)
            intent.putExtra("screenName", "ifsc_search")
            activity.stateLauncher.launch(intent, null)
        }

    }
}
