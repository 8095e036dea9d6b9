/*
 * Builds a pre-authorization response callback that acts only on non-zero status codes, hiding the
 * progress bar and showing the status message as a red-bar error.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherPreAuthResponse

fun PreAuthResponseHandler2(cashOutViewModel: CashOutViewModel): (Any?) -> Unit {
    return {
        // The cast is unchecked, so any other response type throws here.
        val response = it as GetVoucherPreAuthResponse
        if(response.status.code != "0") {
            cashOutViewModel.showProgressBar(false, false)
            cashOutViewModel.handleApiError(ApiErrorModel(
                response.status.value,
                response.status.code,
                SnackbarType.RED_BAR
            ))
        }
    }
}
