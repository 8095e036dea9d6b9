/*
 * Maps a ProgressBarModel to the activity's progress UI. Button progress is toggled in a MainScope
 * coroutine, which runs on the main thread. Full-screen progress uses FeedbackHelper's shared
 * dialog.
 */
package qa.ooredoo.omm.ui.base

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util.CommonUtils
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.ProgressBarModel

class ProgressBarHandler2(private val activity: BaseActivity) : Function1<ProgressBarModel, Unit> {
    override fun invoke(model: ProgressBarModel) {
        if (model.enable && model.isBtn)
            MainScope().launch { toggleProgressCoroutine(activity, true) }
        else if (model.enable && !model.isBtn) {
            CommonUtils.hideKeyboard(activity)
            // Dismissing a dialog that is already showing before opening a new one avoids stacking
            // a second dialog over the first.
            if (FeedbackHelper.progressDialog?.isShowing == true)
                FeedbackHelper.dismissProgressDialog()
            FeedbackHelper.showProgressDialog(activity)
        } else if (!model.enable && model.isBtn) {
            MainScope().launch { toggleProgressCoroutine(activity, false) }
        } else FeedbackHelper.dismissProgressDialog()
    }
}
