package qa.ooredoo.omm.ui.base

import android.app.Activity
import app.util.FeedbackHelper

/**
 * Shows or hides the progress indicator of a request started from a button, on the main thread the
 * caller's scope runs on. Showing keeps a single dialog: one already open is left as it is.
 */
suspend fun toggleProgressCoroutine(activity: Activity, show: Boolean) {
    if (show) {
        if (FeedbackHelper.progressDialog?.isShowing != true) FeedbackHelper.showProgressDialog(activity)
    } else {
        FeedbackHelper.dismissProgressDialog()
    }
}
