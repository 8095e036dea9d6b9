/*
 * Handles a withdrawal response. The progress bar is hidden in every case, while the screen
 * changes only if the fragment's view is RESUMED. Status "0" opens the wallet activity with
 * isWithdrawal set to true, "10426" posts its own red-bar message from resources, and every other
 * status goes to the view model's API error handling.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

class WithdrawalResponseHandler(
    private val fragment: HomeFragment,
    private val viewModel: DashboardViewModel3
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val it = result as CommonResponse
        viewModel.showProgressBar(false, false)
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Codes are compared as exact strings, so only "0" itself counts as success.
            when (it.status.code) {
                "0" -> {
                    val context = fragment.requireContext()
                    context.startActivity(
                        Intent().setClassName(context, "qa.ooredoo.omm.ui.wallet.WalletActivity").apply { putExtra("isWithdrawal", true) }
                    )
                }
                "10426" -> {
                    // This code gets a fixed local message instead of the server's status text.
                    viewModel.uiErrorLiveData.postValue(
                        UiErrorModel(
                            fragment.getString(R.string.err_msg_10426),
                            SnackbarType.RED_BAR
                        )
                    )
                }
                else -> {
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
}
