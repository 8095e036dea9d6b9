package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import qa.ooredoo.omm.ui.common.SearchActivity

class OpenIfscSearchAction(
    private val activity: IFSCSearchActivity,
) : Function0<Unit> {
    override fun invoke() {
      // Check if there are branches to show
      if (activity.branches.size > 0) {
        // Create intent to open SearchActivity
        val intent = Intent(activity, SearchActivity::class.java)
        // Pass branch list and screen name to search activity
        intent.putExtra("filterList", activity.branches)
        intent.putExtra("screenName", "ifsc_search")
        // Launch search activity for a result
        activity.branchLauncher.launch(intent, null)
      }
    }
  }
