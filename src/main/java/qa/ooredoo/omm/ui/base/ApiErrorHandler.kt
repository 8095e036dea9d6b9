/*
 * Shows an API error on the activity's root content view, then clears apiErrorLiveData; a null
 * value does nothing.
 */
package qa.ooredoo.omm.ui.base

import android.view.View
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import app.util.FeedbackHelper

class ApiErrorHandler(
    private val activity: BaseActivity
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        (p1 as ApiErrorModel?)?.let {
            FeedbackHelper.showApiError(activity.findViewById<View>(android.R.id.content)!!, it)
            // Setting null makes this handler run again with null, which the ?.let above skips.
            activity.viewModel.apiErrorLiveData.value = null
        }
    }

}
