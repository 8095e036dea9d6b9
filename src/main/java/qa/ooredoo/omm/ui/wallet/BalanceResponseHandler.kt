/*
 * Handles a balance response: on status code "0" it stores the available and maximum wallet
 * balances in the shared CommonUtils fields and asks the wallet screen to redraw them; any other
 * code goes to the view model as a red-bar error.
 */
package qa.ooredoo.omm.ui.wallet

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.util.CommonUtils

class BalanceResponseHandler(
    private val fragment: WalletFragment,
    private val viewModel: WalletViewModel
) : Function1<BalanceResponse, Unit> {
    override fun invoke(response: BalanceResponse) {
        // Only "0" counts as success, so CommonUtils keeps its old balances whenever the request
        // fails.
        if (response.status.code == "0") {
            CommonUtils.availableBalance =
                response.availableBalance.balance.toString()
            CommonUtils.maxWalletBalance =
                response.maxWalletBalance.balance
            fragment.refreshBalance()
        } else {
            viewModel.handleApiError(
                ApiErrorModel(
                    response.status.value,
                    response.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
