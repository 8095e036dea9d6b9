/*
 * Success callback for the finish request: it hides the progress bar, then closes the given
 * activity when the response is a CommonResponse with status code "0". Any other CommonResponse is
 * reported as a red-bar API error.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.app.Activity
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class FinishOnSuccessHandler(
    private val viewModel: ExchangeHouseViewModel,
    private val activity: Activity
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        // A result that is not a CommonResponse, including null, only hides the progress bar.
        if (it is CommonResponse && ResponseUtils.hasStatusCode(it, "0")) {
            activity.finish()
        } else if (it is CommonResponse) {
            viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
    }
}
