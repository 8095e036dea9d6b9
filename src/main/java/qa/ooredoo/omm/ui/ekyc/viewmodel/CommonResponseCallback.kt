/*
 * Handles a successful common response for the eKYC form and first hides the progress bar. For
 * most flows, a CommonResponse refreshes the shared AppState.ekycUiData and pushes it to
 * ekycUiLiveData. For INACTIVE and SUSPENDED flows, it calls changeWalletStatus instead. Payloads
 * of any other type are ignored.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseCallback(private val viewModel: EkycFormViewModel) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.`showProgressBar`(false, false)
        if (it is CommonResponse) {
            val uiData = AppState.ekycUiData
            if (uiData.flowType != EkycFlowType.INACTIVE &&
                uiData.flowType != EkycFlowType.SUSPENDED) {
                uiData.customerName = viewModel.`sharedPref`.getString("customerName") ?: ""
                uiData.walletActive = ResponseUtils.hasStatusCode(it, "0")
                viewModel.`ekycUiLiveData`.value = uiData
            } else {
                viewModel.`changeWalletStatus`()
            }
        }
    }
}
