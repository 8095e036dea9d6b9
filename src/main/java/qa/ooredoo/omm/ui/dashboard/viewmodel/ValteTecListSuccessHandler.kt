/*
 * Success callback for the sub-wallet list request; it always hides the progress bar first. With
 * status "0" and a non-null list, it stores "true" or "false" under isValtetecExist, depending on
 * whether the list is empty, and republishes that value. Other status codes become red-bar API
 * errors.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetValteTecListResponse

internal class ValteTecListSuccessHandler(private val viewModel: DashboardViewModel) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.showProgressBar(false, false)
        if (response is GetValteTecListResponse) {
            if (response.status.code == "0") {
                // A null list leaves both the preference and nickNameLiveData unchanged.
                if (response.subWalletsList != null) {
                    if (response.subWalletsList.size > 0) {
                        // Valtetec Exist
                        viewModel.sharedPref.setString("isValtetecExist", "true")
                    } else {
                        //Valtetec Not Exist
                        viewModel.sharedPref.setString("isValtetecExist", "false")
                    }
                    // The value is read back from preferences, so observers get the string just
                    // written, for example "true" for a list of size 2.
                    viewModel.nickNameLiveData.value = viewModel.sharedPref.getString("isValtetecExist")
                }
            } else
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        code = response.status.code,
                        snackbarType = SnackbarType.RED_BAR
                    )
                )

        }
    }
}
