/*
 * Handles the reply to a profile update. A CommonResponse is always published to
 * profileUpdateLiveData first. On status "0" the handler requests the wallet info with a common
 * request map and a WalletInfoRequestBuilder tied to the view model. On any other status it hides
 * the progress bar and reports the status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.response.ResponseUtils
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class WalletInfoResponseHandler(
    private val viewModel: ProfileViewModel
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Responses of any other type are ignored, and nothing is published.
        if (it is CommonResponse) {
            viewModel.profileUpdateLiveData.value = it

            // Hides the progress bar only on the failure branch, so on success it stays visible
            // while the wallet info call runs.
            if (ResponseUtils.hasStatusCode(it, "0")) {
                // Profile saved: reload the wallet info
                viewModel.apply {
                    commonUseCase.execute(
                        CommonRequestHashMap.getCommonRequestHashMap(),
                        ApiRequestType.WALLETINFO,
                        WalletInfoRequestBuilder(this)
                    )
                }
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(it.status.let {
                    ApiErrorModel(it.value, it.code, SnackbarType.RED_BAR)
                })
            }
        }
    }
}
