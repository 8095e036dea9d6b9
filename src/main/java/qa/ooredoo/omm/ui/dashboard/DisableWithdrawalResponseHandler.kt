/*
 * Handles the response to a disable-withdrawal request. The progress bar is hidden first in every
 * case, but the screen changes only while the fragment's view is RESUMED, so a response arriving
 * at any other time leaves the screen unchanged. Status "0" resets the countdown text, fetches
 * wallet info again and posts a success snackbar; any other status goes to the view model's API
 * error handling with a red bar.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import app.network.ApiRequestType
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3
import qa.ooredoo.omm.ui.dashboard.viewmodel.WalletInfoRequestConfigurer

class DisableWithdrawalResponseHandler(
    private val fragment: HomeFragment,
    private val viewModel: DashboardViewModel3
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val it = result as CommonResponse
        viewModel.showProgressBar(false, false)
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (ResponseUtils.hasStatusCode(it, "0")) {
                fragment.binding.contentView.withdrawalSection.countDownText.text =
                    fragment.getString(R.string.txt_enable_withdrawal)

                // Reload the wallet info after the change
                viewModel.homeUseCase.execute(
                    CommonRequestHashMap.getCommonRequestHashMap(),
                    ApiRequestType.WALLETINFO,
                    WalletInfoRequestConfigurer(viewModel)
                )
                // postValue hands the message to LiveData observers on the main thread, so this
                // works from whichever thread invokes the handler.
                viewModel.uiErrorLiveData.postValue(
                    UiErrorModel(
                        fragment.getString(R.string.disable_withdrawal_success),
                        SnackbarType.DARK_BAR_DELETE
                    )
                )
            } else {
                // The response's status value and code are passed through unchanged as the error
                // text and code.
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
