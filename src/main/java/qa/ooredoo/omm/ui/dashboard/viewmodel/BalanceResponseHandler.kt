/*
 * Receives a response object, and only when it is a BalanceResponse with status code "0" does it
 * publish it to the view model's balanceLiveData and chain a WALLETINFO request through
 * homeUseCase, with WalletInfoRequestConfigurer handling that reply. Any other code hides the
 * progress bar and reports the status text and code as a red-bar error.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

/**
 * Handles balance API response and triggers wallet info API
 */
class BalanceResponseHandler(
    private val viewModel: DashboardViewModel3
) : (Any?) -> Unit {
    override fun invoke(responseModel: Any?) {
        // Null and any other response type match no branch and are dropped without a message.
        when (responseModel) {
            is BalanceResponse -> {
                if (responseModel.status.code == "0") {
                    viewModel.balanceLiveData.value = responseModel
                    val requestHashMap = CommonRequestHashMap.getCommonRequestHashMap()
                    val requestType = ApiRequestType.WALLETINFO
                    val requestConfigurer = WalletInfoRequestConfigurer(viewModel)
                    viewModel.homeUseCase.executeRequest(
                        requestHashMap,
                        requestType,
                        requestConfigurer
                    )
                } else {
                    // Only the failure path touches the progress bar; the success path leaves it
                    // as it is while the wallet-info request runs.
                    viewModel.showProgressBar(false, false)
                    viewModel.handleApiError(
                        ApiErrorModel(
                            responseModel.status.value,
                            responseModel.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }

    }
}
