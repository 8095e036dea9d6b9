/*
 * Observer for error models. Null is ignored, an INTERNET_CHECK status shows the no-internet view,
 * code 10001 logs out and restarts, and anything else shows a server-error snackbar.
 */
package qa.ooredoo.omm.ui.base

import android.view.View
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.ErrorStatus

class ErrorModelHandler(private val activity: BaseActivity) : (ErrorModel?) -> Unit {
    override fun invoke(em: ErrorModel?) {
        em?.apply {
            if (errorStatus == ErrorStatus.INTERNET_CHECK) activity.showNoInternet()
            else if (code.toString() == "10001") activity.viewModel.logoutAndRestart(
                activity, true
            )

            else {
                val view = activity.findViewById<View>(android.R.id.content)!!
                FeedbackHelper.showServerError(view, em)
            }
            // Clearing errorLiveData keeps the same error from being delivered again; the null it
            // emits is skipped by the em?.apply guard.
            activity.viewModel.errorLiveData.value = null
        }
    }
}
