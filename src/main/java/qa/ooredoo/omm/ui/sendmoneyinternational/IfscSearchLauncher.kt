/*
 * Opens the shared search screen over the activity's bank list, tagged with the screen name
 * "ifsc_search", through its bank launcher. Nothing is launched when the list is empty.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.jvm.internal.Lambda
import kotlin.Function0
import qa.ooredoo.omm.ui.common.SearchActivity

class IfscSearchLauncher(
    private val activity: IFSCSearchActivity
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke() {
        if (activity.banks.size > 0) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("filterList", activity.banks)
            intent.putExtra("screenName", "ifsc_search")
            activity.bankLauncher.launch(intent, null)
        }
    }
}
