/*
 * Opens the search screen for the routing activity's bank list, tagged as "ifsc_search", and
 * launches it through bankHandler; with an empty bank list it does nothing.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.navigation.Screens

class OpenSearchLambda(
    private val activity: RoutingNumberSearchActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (activity.bankList.isNotEmpty()) {
            Screens.intent(activity, Screens.SEARCH).apply {
                putExtra("filterList", activity.bankList)
                putExtra("screenName", "ifsc_search")
            }.also { activity.bankHandler.launch(it) }
        }
    }
}
