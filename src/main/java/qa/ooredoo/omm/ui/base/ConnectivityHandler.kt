/*
 * Reacts to connectivity changes reported as a Boolean. Losing the connection sets hasNoInternet
 * and shows an indefinite dark no-internet snackbar on the content view.
 */
package qa.ooredoo.omm.ui.base

import android.view.View
import app.util.FeedbackHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType

class ConnectivityHandler(private val activity: BaseActivity) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (!it) {
            activity.hasNoInternet = true
            val view = activity.findViewById<View>(android.R.id.content)!!
            FeedbackHelper.showMessage(
                view,
                activity.resources.getString(R.string.check_net),
                SnackbarType.DARK_BAR_NO_INTERNET_INDEFINITE
            )
        } else {
            // The flag limits the green recovery message to the first true after an outage; later
            // true values show nothing.
            if (activity.hasNoInternet) {
                val view = activity.findViewById<View>(android.R.id.content)!!
                FeedbackHelper.showMessage(
                    view,
                    "Internet connection is back.",
                    SnackbarType.GREEN_BAR
                )
                activity.hasNoInternet = false
            }
        }
    }
}
