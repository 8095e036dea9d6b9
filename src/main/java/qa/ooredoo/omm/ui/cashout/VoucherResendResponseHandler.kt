/*
 * Handles the voucher resend response. Status code "0" shows a green snackbar with the
 * resend-success string, and any other code shows the server's status value as a red snackbar. The
 * progress bar is not changed here.
 */
package qa.ooredoo.omm.ui.cashout

import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class VoucherResendResponseHandler(
    private val viewModel: CashOutViewModel,
    private val fragment: VoucherStatusFragment
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // The cast throws if the response is null or not a CommonResponse, even though the
        // parameter type allows null.
        val responseModel = response as CommonResponse
        if (ResponseUtils.hasStatusCode(responseModel, "0")) {
            viewModel.handleUiError(
                UiErrorModel(
                    fragment.getString(R.string.cashout_resend_voucher_success_msg),
                    SnackbarType.GREEN_BAR
                )
            )
        } else {
            viewModel.handleApiError(
                ApiErrorModel(
                    responseModel.status.value,
                    responseModel.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
