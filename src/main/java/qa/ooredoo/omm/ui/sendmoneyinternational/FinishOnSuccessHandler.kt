/*
 * Finishes the activity when a request succeeds. Each call first hides the progress bar. A
 * CommonResponse with status "0" then closes the activity, and any other code raises a red-bar API
 * error. Results that are not a CommonResponse are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class FinishOnSuccessHandler(private val viewModel: SendMoneyInternationalViewModel, private val activity: Activity) :
    (Any) -> Unit {

    override operator fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse) if (ResponseUtils.hasStatusCode(it, "0")) activity.finish()
        else viewModel.handleApiError(
            ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
        )
    }
}
