package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import app.navigation.Screens

/**
 * [LaunchIfscSearchLambda]
 *
 * Opens the IFSC search screen with the loaded branch list, if the list is not empty.
 */
class LaunchIfscSearchLambda(private val activity: RoutingNumberSearchActivity) : (() -> Unit) {
    override fun invoke() {
            // An empty branch list opens nothing and gives no feedback.
            if (activity.branchList.size>0) {
                val intent = Screens.intent(activity, Screens.SEARCH)
                intent.putExtra("filterList",activity.branchList);
                intent.putExtra("screenName","ifsc_search");
                // The result comes back through branchHandler; null means no launch options.
                activity.branchHandler.launch(intent, null)
            }
    }
}
