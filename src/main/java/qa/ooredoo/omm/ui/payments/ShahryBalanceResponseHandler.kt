package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

/**
 * Success handler of the Shahry bill amount step's balance request (ExecuteCallbacksConfigurer),
 * shaped like the Karwa step's BalanceResponseHandler2: code "0" publishes the balance on
 * isLoading, which the amount step observes with BalanceResponseHandler3; any other code shows a
 * red-bar error. The progress bar is hidden for every result.
 */
class ShahryBalanceResponseHandler(private val viewModel: ShahryBillPayViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is BalanceResponse) {
            if (it.status.code == "0") {
                viewModel.isLoading.value = it
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
