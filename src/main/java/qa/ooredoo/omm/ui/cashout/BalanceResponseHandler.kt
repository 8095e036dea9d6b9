/*
 * Callback that shows the grouped available balance on the cash-out amount screen, or passes a
 * failed status to the view model's red-bar error handling when the code is not "0".
 */
package qa.ooredoo.omm.ui.cashout

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.CommonUtils

class BalanceResponseHandler(
    private val fragment: CashOutEnterAmountFragment,
    private val viewModel: CashOutViewModel
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        val balanceResponse = it as BalanceResponse
        // Responses that arrive while the view is not resumed are dropped, so the binding of a
        // paused or destroyed view is never touched.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (balanceResponse.status.code == "0") {
                fragment.binding.titleText.text =
                    CommonUtils.formatAmountWithGrouping(balanceResponse.availableBalance.balance.toString())
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        balanceResponse.status.value,
                        balanceResponse.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
