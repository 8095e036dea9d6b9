package qa.ooredoo.omm.ui.payments

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * The DPS review step's handler of the bill-payment confirmation result (shareResultLiveData), as
 * the Karwa review's TransactionResultHandler shows it: codes 0, 10195 and 10156 are handled by
 * the view model (PreAuthResponseHandler); any other code is shown as a red bar.
 */
class ReviewPreAuthErrorHandler(private val fragment: DPSReviewFragment) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val response = obj as TransactionPreAuthNAuthResponse
        if (!ResponseUtils.hasStatusCode(response, "0") && !ResponseUtils.hasStatusCode(response, "10195") &&
            !ResponseUtils.hasStatusCode(response, "10156")
        ) {
            fragment.viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
        }
    }
}
