/*
 * Success callback for the ValteTec sub-wallet list. On status "0" it records in shared
 * preferences whether sub-wallets exist and publishes a non-empty list to valteTecListLazy; on any
 * other code it shows an API error. Results that are not a GetValteTecListResponse are ignored,
 * and in that case the progress bar stays visible.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetValteTecListResponse

internal class ValteTecListResponseLambda(
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        if (it is GetValteTecListResponse) {
            val status = it.status
            if (status.code == "0") {
                val subWalletsList = it.subWalletsList
                viewModel.showProgressBar(false, false)
                // A null list on success leaves the flag at its old value.
                if (subWalletsList != null) {
                    if (subWalletsList.size > 0) {
                        viewModel.showProgressBar(false, false)
                        // The flag is stored as the string "true", not as a boolean preference, so
                        // readers must compare strings.
                        viewModel.sharedPref.setString("isValtetecExist", "true")
                        viewModel.valteTecListLazy.value.setValue(subWalletsList)
                    } else {
                        // An empty list sets the flag to false.
                        viewModel.sharedPref.setString("isValtetecExist", "false")
                    }
                }
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(ApiErrorModel(status.value, status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
