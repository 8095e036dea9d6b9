/*
 * Shows a non-null UI error on the content view, then resets uiErrorLiveData so it is not
 * delivered again; the resulting null is ignored.
 */
package qa.ooredoo.omm.ui.base

import android.view.View
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.UiErrorModel

class UiErrorHandler(private val activity: BaseActivity) : (UiErrorModel?) -> Unit {
    override fun invoke(em: UiErrorModel?) {
        em?.apply {
            val view = activity.findViewById<View>(android.R.id.content)!!
            FeedbackHelper.showUiError(view, em)
            activity.viewModel.uiErrorLiveData.value = null
        }
    }
}
