/*
 * Processes a voucher-list response: it hides the progress bar, publishes a response with status
 * "0" to cashOutLiveData, and reports any other status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherListResponse

class VoucherListResponseHandler2(
   private val viewModel: CashOutViewModel
): Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(it: Any) {
        // The progress bar is hidden before the type check, so it is also hidden when the result
        // is not a GetVoucherListResponse, which is otherwise ignored.
        viewModel.showProgressBar(false, false)
        (it as? GetVoucherListResponse)?.let { response ->
            if(response.status.code == "0"){
                viewModel.cashOutLiveData.setValue(response)
            }else{
                viewModel.handleApiError(ApiErrorModel(
                    message = response.status.value,
                    code = response.status.code,
                    snackbarType = SnackbarType.RED_BAR
                ))
            }
        }
    }

}
