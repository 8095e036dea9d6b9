/*
 * Handles the result of an OTP resend. Success restarts the resend countdown, code 10426 restarts
 * the app at MainActivity, and any other code goes to the view model's error handling.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

class OtpResendResponseHandler(
    private val fragment: VirtualCardOtpFragment,
    private val viewModel: VirtualCardViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as CommonResponse
        // Results that arrive when the view is not resumed are dropped entirely. This includes the
        // focus step below.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // For code "0" the timer restarts with 30000 ms, which is a 30-second wait before
            // another resend.
            when (it.status.code) {
                "0" -> CommonUtils.setResendTimerState(
                    fragment.requireContext(), fragment.binding.tvResendTimer,
                    fragment.binding.btnResend, fragment.binding.tvResend, "timerStart", 30000
                )

                "10426" -> {
                    // The flag is set before the launch, so the new MainActivity can see that a
                    // restart was asked for.
                    CommonUtils.restartRequired = true
                    ResponseUtils.launchActivity(
                        fragment.requireActivity(),
                        MainActivity::class.java
                    )
                }

                else -> viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value, it.status.code, SnackbarType.RED_BAR
                    )
                )
            }
            // After 100 ms the OTP input focus is restored, whatever the status code was.
            Handler(Looper.getMainLooper())
                .postDelayed(
                    OtpFocusRunnable(fragment, 2), 100
                )
        }
    }
}
