/*
 * Error callback for wallet creation: it hides the progress bar, schedules CommonUtils' delayed
 * task on the activity, then hands the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ErrorModel

class WalletErrorHandler(private val viewModel: ValteTecViewModel, private val activity: Activity) : (Any) -> Unit {
    override fun invoke(error: Any) {
        error as ErrorModel
        viewModel.showProgressBar(false, true)
        CommonUtils.scheduleDelayedTask(activity)
        viewModel.handleError(error)
    }
}
