/*
 * Success callback for the exchange request: it hides the progress bar, then publishes a
 * CommonResponse with status code "0" to recipientLiveData. Any other CommonResponse becomes a
 * red-bar API error.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class PostExchangeSuccessHandler(
    private val viewModel: ExchangeHouseViewModel2
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        viewModel.showProgressBar(false, false)
        // A result that is not a CommonResponse, including null, only hides the progress bar.
        if (result is CommonResponse && ResponseUtils.hasStatusCode(result, "0")) {
            viewModel.recipientLiveData.value = result
        } else if (result is CommonResponse) {
            viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
        }
    }
}
