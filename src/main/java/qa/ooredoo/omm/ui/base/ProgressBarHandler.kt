package qa.ooredoo.omm.ui.base

import app.util.CommonUtils
import app.util.FeedbackHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import qa.ooredoo.omm.data.model.ProgressBarModel

/**
 * The fragment counterpart of ProgressBarHandler2: the enable and isBtn flags pick one of four
 * actions, on the activity the fragment is attached to.
 */
class ProgressBarHandler(private val fragment: BaseBottomSheetFragment<*, *>) : (ProgressBarModel) -> Unit {
    override fun invoke(model: ProgressBarModel) {
        val activity = fragment.activity ?: return
        if (model.enable && model.isBtn)
            MainScope().launch { toggleProgressCoroutine(activity, true) }
        else if (model.enable && !model.isBtn) {
            CommonUtils.hideKeyboard(activity)
            if (FeedbackHelper.progressDialog?.isShowing == true)
                FeedbackHelper.dismissProgressDialog()
            FeedbackHelper.showProgressDialog(activity)
        } else if (!model.enable && model.isBtn) {
            MainScope().launch { toggleProgressCoroutine(activity, false) }
        } else FeedbackHelper.dismissProgressDialog()
    }
}
