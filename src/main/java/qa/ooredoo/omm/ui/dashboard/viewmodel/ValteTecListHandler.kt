/*
 * Success callback for the ValteTec sub-wallet list. It hides the progress bar first, whatever the
 * input. For a GetValteTecListResponse it then records whether sub-wallets exist and publishes
 * them, or reports a failing status. Any other input stops after the bar is hidden.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetValteTecListResponse
import qa.ooredoo.omm.data.model.responsemodel.ValteTec

class ValteTecListHandler(private val viewModel: WelcomeViewModel) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false) // Hide progress bar
        when(it) {
            is GetValteTecListResponse -> {
                // Only status code "0" counts as success; any other code, with its message value,
                // goes to handleApiError as a red snackbar.
                if (it.status.code == "0") {
                    // A null list leaves isValtetecExist unchanged. An empty list stores "false"
                    // and posts nothing.
                    it.subWalletsList?.also {subWalletsList ->
                        if (subWalletsList.size > 0) {
                            viewModel.sharedPref.setString("isValtetecExist", "true")
                            // A list with one or more entries stores "true" and posts that same
                            // list to subWalletsLiveData.
                            viewModel.subWalletsLiveData.value.setValue(subWalletsList as ArrayList<ValteTec>)
                        } else {
                            viewModel.sharedPref.setString("isValtetecExist", "false")
                        }
                    }
                } else {
                    viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                }
            }
        }
    }
}
