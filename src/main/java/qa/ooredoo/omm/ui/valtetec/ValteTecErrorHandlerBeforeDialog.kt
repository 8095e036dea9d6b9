/*
 * Error callback that hides the progress bar and schedules the delayed task on the activity before
 * passing the ErrorModel to the view model. This is the reverse of
 * ValteTecErrorHandlerAfterDialog's order.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel
import app.util.CommonUtils

class ValteTecErrorHandlerBeforeDialog(
    private val viewModel: ValteTecViewModel,
    private val activity: Activity
): Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            viewModel.showProgressBar(false, true)
            CommonUtils.scheduleDelayedTask(activity)
            viewModel.handleError(it as ErrorModel)
        }
    }
}
