package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

/**
 * [BankListResponseLambda2]
 *
 * Handles the bank list response: publishes it when the status code is "0",
 * otherwise reports the status as an API error.
 */
class BankListResponseLambda2(private val viewModel: SendMoneyInternationalViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Progress is hidden for any result; values of other types are then ignored.
        viewModel.showProgressBar(false, false)
        if (it is GetBankListResponse) {
            // Any code other than "0" is reported as a red bar error.
            if (it.status.code == "0") {
                viewModel.promotionLazy.value.value = it
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
