/*
 * Success callback that hides the progress bar and publishes a CommonResponse with status "0" to
 * channelResult. Any other CommonResponse is reported as a red-bar API error.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class PostFinishSuccessHandler(
    private val viewModel: ExchangeHouseViewModel
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        // A result of any other type is ignored apart from hiding the progress bar.
        if (it is CommonResponse && ResponseUtils.hasStatusCode(it, "0")) {
            viewModel.channelResult.value = it
        } else if (it is CommonResponse) {
            viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
    }
}
