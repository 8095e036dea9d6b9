/*
 * Handles the response to an OTP request on the cash-out OTP screen by branching on the status
 * code. Code "0" restarts the resend timer and then posts a focus runnable after a short delay.
 * Code "10426" flags a redirect and launches MainActivity. Every other code goes to the view
 * model's red-bar error handling.
 */
package qa.ooredoo.omm.ui.cashout

import android.os.Handler
import android.os.Looper
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class OtpResponseHandler(
    private val fragment: CashOutOTPFragment,
    private val viewModel: CashOutViewModel
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        val response = it as CommonResponse
        when (response.status.code) {
            "0" -> {
                CommonUtils.setResendTimerState(
                    fragment.requireContext(),
                    fragment.binding.tvResendTimer,
                    fragment.binding.btnResend,
                    fragment.binding.tvResend,
                    "timerStart", 30000
                )
                // Focus is posted to the main looper and runs CashOutOtpFocusRunnable 100 ms
                // later, not within this call.
                val handler1 = Handler(Looper.getMainLooper())
                handler1.postDelayed(CashOutOtpFocusRunnable(fragment, 1), 100)
            }

            "10426" -> {
                val activity = fragment.requireActivity()
                // The flag is set before the launch, so it is already true by the time
                // MainActivity starts.
                CommonUtils.shouldRedirectToHome = true
                ResponseUtils.launchActivity(activity, MainActivity::class.java)
            }

            else -> {
                viewModel.handleApiError(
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
