/*
 * Handles the bank-list reply: it hides the progress bar, publishes a GetBankListResponse with
 * status code "0" to resultLiveData, and turns any other code into a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler2(private val viewModel: SendMoneyInternationalViewModel7) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        // Any other reply type is ignored once the progress bar is hidden.
        if (it is GetBankListResponse) {
            if (it.status.code == "0") {
                viewModel.resultLiveData.setValue(it)
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
