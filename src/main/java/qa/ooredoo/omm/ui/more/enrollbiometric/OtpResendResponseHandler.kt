package qa.ooredoo.omm.ui.more.enrollbiometric

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

/**
 * Handles a CommonResponse on the enroll OTP screen.
 * On success: starts the 30-second resend timer.
 * On code 10426: navigates to the dashboard.
 * On other errors: forwards to ViewModel error handler.
 */
class OtpResendResponseHandler(
    private val fragment: EnrollOTPFragment,
    private val viewModel: EnrollBiometricViewModel
) : (CommonResponse) -> Unit {
    override operator fun invoke(result: CommonResponse) {
        // Only exact code strings match, so any code other than "0" or "10426", including an empty
        // one, goes to the generic error branch.
        when (result.status.code) {
            "0" -> {
                // Status 0: start the resend timer
                CommonUtils.setResendTimerState(
                    fragment.requireContext(),
                    fragment.binding.tvResendTimer,
                    fragment.binding.btnResend,
                    fragment.binding.tvResend, "timerStart", 30000
                )
            }
            "10426" -> {
                // Redirect to dashboard
                val activity = fragment.requireActivity()
                // The flag is set before navigateTo, so it is already in place when navigation
                // starts.
                CommonUtils.shouldRestart = true
                ResponseUtils.launchActivity(activity, MainActivity::class.java)
            }
            else -> {
                // The red-bar error reuses the status value and code exactly as returned, with no
                // local mapping.
                val errorModel = ApiErrorModel(
                    result.status.value,
                    result.status.code,
                    SnackbarType.RED_BAR
                )
                viewModel.handleApiError(errorModel)
            }
        }
    }
}
