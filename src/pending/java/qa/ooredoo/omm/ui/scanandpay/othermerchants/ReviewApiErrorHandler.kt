package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.extensions.isStatusEqual
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

internal class ReviewApiErrorHandler(private val fragment: OtherMerchantsReviewFragment) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        // Throws ClassCastException for any other response type.
        val response = it as TransactionPreAuthNAuthResponse
        // Codes 0, 10195 and 10156 show no error. Any other code raises a red snackbar with the
        // server's status value and code.
        if (!isStatusEqual(
                response,
                "0"
            ) && !isStatusEqual(
                response,
                "10195"
            ) && !isStatusEqual(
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
