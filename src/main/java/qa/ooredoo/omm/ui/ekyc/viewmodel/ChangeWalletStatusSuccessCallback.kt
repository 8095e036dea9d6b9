/*
 * Handles a successful wallet status change. It first hides the progress bar. For an
 * EKYCChangeWalletStatusResponse, it then updates the shared AppState.ekycUiData and republishes
 * it through ekycUiLiveData. For any other payload, hiding the progress bar is all it does.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.data.model.responsemodel.EKYCChangeWalletStatusResponse

class ChangeWalletStatusSuccessCallback(private val viewModel: EkycFormViewModel) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.`showProgressBar`(false, false)
        if (it is EKYCChangeWalletStatusResponse) {
            val uiData = AppState.ekycUiData
            uiData.customerName = viewModel.`sharedPref`.getString("customerName") ?: ""
            // The wallet counts as active only when the status code is exactly "0".
            uiData.walletActive = it.status.code == "0"
            viewModel.`ekycUiLiveData`.value = uiData
        }
    }
}
