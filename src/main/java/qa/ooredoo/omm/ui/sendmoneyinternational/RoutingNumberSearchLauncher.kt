/*
 * Opens the shared search screen over the activity's district list with screen name "ifsc_search",
 * and the pick comes back through ifscSearchLauncher. An empty district list does nothing, so the
 * search never opens without entries.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import app.navigation.Screens
import kotlin.jvm.internal.Lambda

class RoutingNumberSearchLauncher(
    private val activity: RoutingNumberSearchActivity
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (activity.districtList.size > 0) {
            val intent = Screens.intent(activity, Screens.SEARCH)
            intent.putExtra(
                "filterList",
                activity.districtList
            )
            intent.putExtra("screenName","ifsc_search")
            activity.ifscSearchLauncher.launch(
                intent, null
            )
        }
    }
}
