/*
 * Sends the user back to login to edit the mobile number: logs the click, sets loginRedirect in
 * shared state, starts login and finishes this activity and those below it with the same affinity.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import android.content.Intent
import qa.ooredoo.omm.ui.login.LoginActivity
import qa.ooredoo.omm.ui.ekyc.AppState

class EditMobileNumberAction(private val fragment: EKYCIdNumberFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logScreenEvent("click", "btn_eKyc_edit_mobil_number", fragment.getAnalyticsKey(""))
        AppState.ekycUiData.loginRedirect = true
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finishAffinity()
    }
}
