/*
 * Handles a statement inquiry response. Progress is hidden for any result. A status of 0 publishes
 * the response to statementInquiryLiveData, and any other status becomes a red snackbar.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse

class StatementInquiryCallback(
    private val viewModel: PaymentViewModel,
    private val isPrnFlow: Boolean,
    private val activity: Activity,
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        viewModel.showProgressBar(false, false)
        if (result is StatementInquiryResponse) {
            if (result.status.code == "0") {
                viewModel.statementInquiryLiveData.value = result
            } else {
                // Only in the PRN flow is status 20400 mapped to the localized err_msg_prn_invalid
                // text. Outside that flow, or for any other code, the server's status value and
                // code go to handleApiError.
                if (isPrnFlow && result.status.code == "20400") {
                    viewModel.uiErrorLiveData.value = UiErrorModel(
                        activity.getString(R.string.err_msg_prn_invalid),
                        SnackbarType.RED_BAR
                    )
                } else {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            result.status.value,
                            result.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
