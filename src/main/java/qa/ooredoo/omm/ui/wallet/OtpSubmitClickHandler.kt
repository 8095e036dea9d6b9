/*
 * When the OTP is submitted, and only while the view is resumed, this sends the wallet request
 * through the view model, tagged as a submit click for analytics, and then stops the resend timer.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class OtpSubmitClickHandler(private val fragment: WalletWithdrawalOtpFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.viewModel as WalletViewModel).submitWalletRequest(
                "click",
                "btn_submit_otp_click",
                fragment.getAnalyticsKey("")
            )

            fragment.updateResendTimerState("timerStop")
        }
    }
}
