/*
 * Handles OTP text changes only while the view is resumed: it clears the hint text and enables the
 * next button only when the input is exactly four characters, such as "1234".
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.Lifecycle
import app.databinding.OtpWalletBinding
import app.util.CommonUtils

class OtpInputLengthHandler(private val fragment: WalletWithdrawalOtpFragment) : (String) -> Unit {
    override fun invoke(result: String) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val b = fragment.binding as OtpWalletBinding

            b.hintText.text = ""
            CommonUtils.setButtonEnabledState(
                b.btnNext,
                result.isNotEmpty() && result.length == 4
            )
        }
    }
}
