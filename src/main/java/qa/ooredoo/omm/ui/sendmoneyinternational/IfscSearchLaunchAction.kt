/*
 * Opens SearchActivity with the activity's district list through districtLauncher. Any result
 * comes back to the callback registered with that launcher.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.common.SearchActivity

class IfscSearchLaunchAction(private val activity: IFSCSearchActivity) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        // With no districts loaded, nothing is launched and no message is shown.
        if (activity.districts.size > 0) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("filterList", activity.districts)
            intent.putExtra(
                "screenName",
                "ifsc_search",
            )
            // The second argument is the launch options, passed as null.
            activity.districtLauncher.launch(intent, null)
        }
    }
}
