/*
 * Handles the response to an OTP request, acting only while the view is resumed. A 10426 status
 * code sets the error redirect flag and launches MainActivity. Any other non-zero code stops the
 * resend timer and reports the status through the view model as a red snackbar. Status 0 does
 * nothing here.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.Lifecycle
import app.response.hasStatusCode
import app.response.launchActivity
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class WithdrawalOtpResponseHandler(
    private val fragment: WalletWithdrawalOtpFragment,
    private val viewModel: WalletViewModel
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // The cast runs before the lifecycle check, so a result that is not a CommonResponse
        // throws even when the view is paused.
        val customState = result as CommonResponse

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

            when {
                // This is checked first, so 10426 never reaches the generic error branch.
                customState.hasStatusCode("10426") -> {
                    val activity = fragment.requireActivity()
                    CommonUtils.errorRedirectPending = true
                    activity.launchActivity(MainActivity::class.java)
                }

                !customState.hasStatusCode("0") -> {
                    fragment.updateResendTimerState("timerStop")
                    viewModel.handleApiError(
                        ApiErrorModel(
                            customState.status.value,
                            customState.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
