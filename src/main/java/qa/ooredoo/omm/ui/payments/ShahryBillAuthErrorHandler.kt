/*
 * Reports a pre-auth or auth response as a red-bar API error unless its status code is "0",
 * "10195" or "10156". Those three codes produce nothing here.
 */
package qa.ooredoo.omm.ui.payments

import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class ShahryBillAuthErrorHandler(private val fragment: ShahryBillReviewFragment) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // A null value or one of another type makes this cast throw.
        val it = o as TransactionPreAuthNAuthResponse
        if (!it.hasStatusCode("0") &&
            !it.hasStatusCode("10195") &&
            !it.hasStatusCode("10156")
        )
            (fragment.viewModel)
                ?.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
    }
}
