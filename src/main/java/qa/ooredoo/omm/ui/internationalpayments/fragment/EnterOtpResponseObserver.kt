/*
 * Reacts to the result of the OTP submission on the enter-OTP screen. It acts only while the
 * fragment's view is resumed, branches on the response status code (success, "10426", or anything
 * else), and then restarts the resend countdown.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils

/**
 * Used as a callback taking a CommonResponse; it reads the fragment's binding, so it must run
 * while the view exists.
 */
class EnterOtpResponseObserver(
    private val fragment: IntlPaymentEnterOtpFragment,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<CommonResponse, Unit> {

    override fun invoke(response: CommonResponse) {
        // Responses that arrive while the view is not resumed are dropped entirely, including the
        // timer restart below.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

            // Disables submit for every status code before the branch runs.
            CommonUtils.setButtonEnabledState(fragment.binding.btnSubmitOtp, false)

            when (response.status.code) {
                "0" -> {
                    CommonUtils.setButtonEnabledState(fragment.binding.btnSubmitOtp, false)
                }

                "10426" -> {
                    val activity = fragment.requireActivity()
                    // The redirect flag is set before MAIN starts, so that screen can read it on
                    // launch.
                    CommonUtils.shouldRedirectToHome = true
                    activity.startActivity(Screens.intent(activity, Screens.MAIN))
                }

                else -> {
                    // The server's message and code are passed to the view model as a red snackbar
                    // error.
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }

            // The delayed task is scheduled only when the fragment is visible, but the timer
            // restart below runs either way.
            if (fragment.isVisible) {
                val activity = fragment.requireActivity()


                // Receives the hosting activity.
                CommonUtils.scheduleDelayedTask(activity)
            }
            // Restart the resend timer at 30 seconds
            CommonUtils.setResendTimerState(
                fragment.requireContext(), fragment.binding.tvResendTimer,
                fragment.binding.btnResend,
                fragment.binding.tvResend, "timerStart",
                (30 * 1000).toLong()
            )

        }
    }
}
