package qa.ooredoo.omm.ui.virtualcard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.CommonUtils

/**
 * The amount screen's wallet balance (cardStatusData), shown in its current-balance row as the
 * other amount screens show theirs (cash-out and Karwa BalanceResponseHandler); replies arriving
 * while the view is not resumed are dropped.
 */
internal class BalanceResponseHandler(private val fragment: VirtualCardAmountFragment) :
    (BalanceResponse) -> Unit {
    override fun invoke(response: BalanceResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (response.status.code == "0") {
                fragment.binding.txtCurrentBalance.text =
                    CommonUtils.formatAmountWithGrouping(response.availableBalance.balance.toString())
            } else {
                fragment.viewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
