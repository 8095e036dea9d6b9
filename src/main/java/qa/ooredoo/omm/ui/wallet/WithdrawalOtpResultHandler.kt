/*
 * Handles the withdrawal result, acting only while the view is resumed. Status 0 sets the
 * withdrawal success flag and starts MainActivity. Any other status shows its error message in the
 * hint text.
 */
package qa.ooredoo.omm.ui.wallet

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.databinding.OtpWalletBinding
import app.response.hasStatusCode
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity

class WithdrawalOtpResultHandler(private val fragment: WalletWithdrawalOtpFragment) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val commonResponse = response as CommonResponse
        
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (commonResponse.hasStatusCode("0")) {
                CommonUtils.walletWithdrawalSuccess = true
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // finishAffinity closes this activity and the ones below it with the same
                // affinity, so back does not return to the OTP screen.
                activity.finishAffinity()
            } else {
                val binding = fragment.binding as OtpWalletBinding
                val message = CommonUtils.getErrorMessage(
                    fragment.requireContext(),
                    commonResponse.status.code,
                    commonResponse.status.value
                )
                binding.hintText.text = message
            }
        }
    }
}
