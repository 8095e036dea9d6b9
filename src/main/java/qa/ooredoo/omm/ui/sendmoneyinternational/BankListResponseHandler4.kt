/*
 * Handles the bank list reply. It hides the progress bar first. A GetBankListResponse with status
 * code "0" is published to loadingLiveData, any other code becomes a red-bar API error, and other
 * result types are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler4(private val viewModel: SendMoneyInternationalViewModel7) : (Any) -> Unit {

    override operator fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)

        if (it is GetBankListResponse)
        {
            if (it.status.code == "0")
            {
                viewModel.loadingLiveData.value = it
            }
            else viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
    }
}
