/*
 * Handles the proceed click on the confirmation screen by logging a click event and handing the
 * stored mobile number to the verification code screen.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import android.content.Intent
import qa.ooredoo.omm.ui.login.VerificationCodeActivity
import qa.ooredoo.omm.ui.ekyc.AppState

class ConfirmationProceedAction(private val fragment: EKYCConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logScreenEvent("click", "btn_eKyc_proceed_from_confirmation", fragment.getAnalyticsKey(""))
        val activity = fragment.requireActivity()
        activity.startActivity(
            Intent(activity, VerificationCodeActivity::class.java).apply {
                // Reads whatever mobile number the shared AppState holds at the moment of the
                // click.
                putExtra("msisdn", AppState.ekycUiData.mobNo)
                putExtra("credentialStatus", "REG_MINI_WALLET")
                putExtra("isdCode", "+974")
            }
        )
        // Finishing drops this screen, so Back from verification does not return here.
        activity.finish()
    }
}
