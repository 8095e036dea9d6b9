/*
 * Restarts OTP entry: sets the resend timer views to the "timerStart" state with 30000L, clears
 * the typed code, and registers the SMS listener so that it feeds otpSmsAction.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.response.ResponseUtils
import app.util.CommonUtils

class OtpResendTimerAction(private val fragment: InviteFriendsOTPFragment) :
    (Boolean) -> Unit {
    /**
     * The started argument is not read, so true and false behave the same.
     */
    override fun invoke(started: Boolean) {
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend,
            fragment.binding.tvResend,
            "timerStart",
            30000L
        )
        fragment.binding.etInvitefriendOtp.setText(ResponseUtils.toEditable(""))
        fragment.registerSmsListener(fragment::otpSmsAction)
    }
}
