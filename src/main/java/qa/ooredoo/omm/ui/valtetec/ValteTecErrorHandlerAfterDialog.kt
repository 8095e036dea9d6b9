/*
 * Error callback that hides the progress bar and passes the ErrorModel to the view model. Only
 * after that does it schedule the delayed task on the activity.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel
import app.util.CommonUtils

class ValteTecErrorHandlerAfterDialog(
    private val viewModel: ValteTecViewModel,
    private val activity: Activity
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            viewModel.showProgressBar(false, true)
            viewModel.handleError(it as ErrorModel)
            CommonUtils.scheduleDelayedTask(activity)
        }
    }
}
