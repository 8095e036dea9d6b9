/*
 * Handles a bank list reply for SendMoneyInternationalViewModel7: hides the progress bar, then
 * gives a reply with status code "0" to errorLiveData7 and turns any other code into a red API
 * error snackbar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseLambda(
    private val viewModel: SendMoneyInternationalViewModel7) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        // Replies of any other type are dropped once the progress bar is hidden.
        if (response is GetBankListResponse) {
            if (response.status.code == "0")
                viewModel.errorLiveData7.setValue(response)
            else
                viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
        }
    }
}
