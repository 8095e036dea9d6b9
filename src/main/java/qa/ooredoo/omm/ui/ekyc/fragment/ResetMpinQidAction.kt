/*
 * Resets the MPIN through the QID route: logs the click and starts the forgot-MPIN screen, without
 * finishing the current one.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import android.content.Intent
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity

class ResetMpinQidAction(private val fragment: EKYCResetMPinFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logScreenEvent("click", "btn_eKyc_reset_mpin_using_qid", fragment.getAnalyticsKey(""))
        val context = fragment.requireContext()
        context.startActivity(Intent(context, ForgotMpinNewActivity::class.java))
    }
}
