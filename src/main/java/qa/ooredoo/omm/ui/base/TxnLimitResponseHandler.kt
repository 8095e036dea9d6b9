/*
 * Handles the transaction-limit response. It hides the progress bar, then sends the available
 * limit to stringLiveData as a whole number, or an empty string when there is no limit. Any status
 * code other than "0" becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerTxnLimitByUsecaseResponse

/**
 * Success callback for the customer transaction limit request.
 */
class TxnLimitResponseHandler(
    private val viewModel: BaseViewModel,
    private val isBtn: Boolean,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // This runs before the type check, so the progress bar is hidden for every response.
        viewModel.showProgressBar(false, isBtn)
        if (it is GetCustomerTxnLimitByUsecaseResponse) {
            if (it.status.code == "0") {
                // Integer division drops the remainder, so 12345 becomes "123" and 99 becomes "0".
                if (it.availableLimit == null) {
                    viewModel.stringLiveData.value = ""
                } else {
                    // The limit arrives in minor units
                    viewModel.stringLiveData.value =
                        (it.availableLimit!!.toLong() / 100).toString()
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR,
                    ),
                )
            }
        }
    }
}
