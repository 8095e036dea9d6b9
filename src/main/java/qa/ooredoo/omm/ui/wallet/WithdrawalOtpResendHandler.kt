/*
 * On OTP resend, restarts the resend timer, clears the OTP field and registers otpSmsAction as the
 * SMS listener.
 */
package qa.ooredoo.omm.ui.wallet

import app.databinding.OtpWalletBinding
import app.response.toEditable

class WithdrawalOtpResendHandler(private val fragment: WalletWithdrawalOtpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.updateResendTimerState("timerStart")
        val b = fragment.binding as OtpWalletBinding
        b.otpInput.setText("".toEditable())
        fragment.registerSmsListener(fragment::otpSmsAction)
    }
}
