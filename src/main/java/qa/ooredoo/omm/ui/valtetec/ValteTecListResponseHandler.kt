/*
 * Success callback for the sub-wallet list request. It hides the progress bar, then on status code
 * "0" records in shared preferences whether any sub-wallet exists and publishes a non-empty list.
 * Any other code becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetValteTecListResponse

class ValteTecListResponseHandler(private val mViewModel: ValteTecViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mViewModel.showProgressBar(false, false)
        // Values that are not a list response are ignored.
        if (value is GetValteTecListResponse) {
            val response = value
            if (response.status.code == "0") {
                val subWalletsList = response.subWalletsList
                // A null list writes no flag and publishes nothing.
                subWalletsList?.let {
                    // An empty list stores "false" but publishes nothing, so observers keep the
                    // previous list.
                    if (subWalletsList.size > 0) {
                        mViewModel.sharedPref.setString(
                            "isValtetecExist",
                            "true"
                        )
                        mViewModel.subWalletsLiveData.value = subWalletsList
                    } else {
                        mViewModel.sharedPref.setString(
                            "isValtetecExist",
                            "false"
                        )
                    }
                }
            } else {
                mViewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
