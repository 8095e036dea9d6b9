/*
 * Handles the response to an OTP submission on the international OTP screen. Nothing happens
 * unless the fragment's view lifecycle is RESUMED, so a response arriving after the view is paused
 * or destroyed leaves the UI untouched. Otherwise the submit button is disabled and the status
 * code picks the outcome. A delayed task is scheduled while the fragment is visible, and the
 * resend timer is started.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.databinding.OtpVerifyBinding as KarwaCardEnterOtpBinding
import app.response.ResponseUtils.launchActivity
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import app.util.CommonUtils

class OtpSubmitResponseHandler(private val fragment: InternationalEnterOtpFragment, private val paymentViewModel: PaymentViewModel) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val response = o as CommonResponse
        if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState === Lifecycle.State.RESUMED) {
            CommonUtils.setButtonEnabledState((fragment.binding as KarwaCardEnterOtpBinding).btnSubmitOtp, false)
            when (response.status.code) {
                "0" -> {
                    CommonUtils.setButtonEnabledState((fragment.binding as KarwaCardEnterOtpBinding).btnSubmitOtp, false)
                }

                "10426" -> {
                    // Sets the shared shouldRedirectToHome flag before launching the main screen,
                    // so code that reads the flag later sees the redirect request.
                    val activity = fragment.requireActivity()
                    CommonUtils.shouldRedirectToHome = true
                    activity.startActivity(Screens.intent(activity, Screens.MAIN))
                }

                else -> {
                    // Every status other than "0" and "10426" becomes an ApiErrorModel shown as a
                    // red bar.
                    paymentViewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
                }
            }
            if (fragment.isVisible) {
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            }
            // The resend timer is restarted for every status, the error cases included, using the
            // "timerStart" mode and 30000L.
            CommonUtils.setResendTimerState(
                fragment.requireContext(),
                (fragment.binding as KarwaCardEnterOtpBinding).tvResendTimer,
                (fragment.binding as KarwaCardEnterOtpBinding).btnResend,
                (fragment.binding as KarwaCardEnterOtpBinding).tvResend,
                "timerStart",
                30000L
            )
        }
    }
}
