/*
 * Submit action for the OTP screen: logs the click and stops the resend timer, then, for a
 * four-character code, shows progress, disables Next and sends the referral.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.util.CommonUtils

/**
 * Submits the entered OTP and restarts the resend timer.
 */
class OtpSubmitAction : () -> Unit {

    private val fragment: InviteFriendsOTPFragment

    constructor(fragment: InviteFriendsOTPFragment) { this.fragment = fragment }

    override fun invoke() {
        fragment.viewModel.trackClick("click", "btn_submit_otp_click",  fragment.getAnalyticsKey(""))

        // The timer is stopped on every tap, even when the code below is rejected.
        CommonUtils.setResendTimerState(fragment.requireContext(), fragment.binding.tvResendTimer, fragment.binding.btnResend, fragment.binding.tvResend, "timerStop", 30000L)

        val code = fragment.binding.etInvitefriendOtp.text.toString()
        // Only exactly four characters go on; for example "123" leaves Next enabled and sends
        // nothing.
        if (code.isNotEmpty() && code.length == 4) {
            fragment.viewModel.showProgressBar(true, false)
            CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)

            fragment.viewModel.sendReferral(code)
        }
    }
}
