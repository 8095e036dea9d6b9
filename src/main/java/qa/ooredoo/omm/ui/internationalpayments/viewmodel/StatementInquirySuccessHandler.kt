/*
 * Interprets a statement inquiry result after hiding the progress bar. Status "0" publishes the
 * response to statementInquiryLiveData. In the PRN flow, code "20400" shows a localized
 * invalid-PRN message instead of the server text. Every other code becomes a red-bar API error,
 * and values that are not StatementInquiryResponse are ignored.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import android.app.Activity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse

class StatementInquirySuccessHandler(
    private val viewModel: InternationalPaymentsViewModel,
    private val isPrnFlow: Boolean,
    private val activity: Activity
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        if (response is StatementInquiryResponse) {
            if (response.status.code == "0") {
                viewModel.statementInquiryLiveData.setValue(response)
            } else if (isPrnFlow && response.status.code == "20400") {
                viewModel.handleUiError(UiErrorModel(activity.getString(R.string.err_msg_prn_invalid), SnackbarType.RED_BAR))
            } else {
                viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
