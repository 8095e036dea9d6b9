/*
 * Callback for a pre-auth or auth reply that reports it as a red-bar API error through the review
 * fragment's view model unless its status code is accepted.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.response.ResponseUtils.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

internal class ReviewApiErrorHandler(private val fragment: OtherMerchantsReviewFragment) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        val response = it as TransactionPreAuthNAuthResponse
        // Codes "0", "10195" and "10156" pass silently; any other, e.g. "10426", is shown. The
        // view model must be an OtherMerchantsViewModel or the cast throws.
        if (!hasStatusCode(
                response,
                "0"
            ) && !hasStatusCode(
                response,
                "10195"
            ) && !hasStatusCode(
                response, "10156"
            )
        ) {
            (fragment.viewModel as OtherMerchantsViewModel).handleApiError(
                ApiErrorModel(
                    response.status.value,
                    response.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
