/*
 * Handles the virtual card renewal result. It hides the progress bar first, then, while the
 * fragment's view exists, reports success, a 10219 error or any other API error as a snackbar.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3
import app.util.CommonUtils

class VirtualCardRenewCallback(val fragment: HomeFragment, val dashboardViewModel: DashboardViewModel3) : (EnableVirtualCardResponse) -> Unit {
    override fun invoke(response: EnableVirtualCardResponse) {
        // The progress bar is hidden before the lifecycle check, so it stops even when the result
        // is otherwise ignored.
        dashboardViewModel.showProgressBar(false, false)
        // The response is handled whenever the view exists, even while it is paused or stopped.
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val code = response.status.code
            when(code) {
                "0" -> {
                    // On success the shared status becomes 3, a green message names the selected
                    // card's nickname, and the balance is reloaded.
                    CommonUtils.virtualCardStatus = 3

                    // selectedCard must be non-null at this point, or the !! throws.
                    fragment.viewModel.handleUiError(UiErrorModel(String.format(fragment.getString(R.string.vc_renewed), fragment.selectedCard!!.nickName), SnackbarType.GREEN_BAR))
                    fragment.refreshBalance()
                }
                "10219" -> {
                    // For 10219 the message takes the nickname from the response rather than from
                    // the selected card, and it goes through the dashboard view model.
                    dashboardViewModel.handleUiError(UiErrorModel(String.format(fragment.getString(R.string.err_msg_10219), response.nickName), SnackbarType.RED_BAR))
                }
                else -> {
                    dashboardViewModel.handleApiError(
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
}
