/*
 * Publishes a successful bank-list response into secondLazyData on
 * SendMoneyInternationalViewModel2, or reports a non-"0" status as a red-bar error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler10(private val viewModel: SendMoneyInternationalViewModel2) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Runs for every callback, including input that is not a GetBankListResponse, which is
        // otherwise ignored.
        viewModel.showProgressBar(false, true)
        if (it is GetBankListResponse) {
            if (it.status.code == "0") {
                viewModel.secondLazyData.value.value = it
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
