/*
 * Runs when the additional-options action on the QID screen fires; the value of
 * activity.additionalOptions picks between going back to mobile-number login and opening the store
 * locations screen.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import app.util.CommonUtils

class AdditionalOptionsClickHandler(private val activity: EnterQidActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.additionalOptions == "editMobileNumber") {
            val viewModel = activity.viewModel as LoginViewModel3
            viewModel.sharedPref.setBoolean("isLoggedInSession", false)
            CommonUtils.isEditMobileNumber = true
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            // Finishing removes the QID screen, so back does not return to it.
            activity.finish()
        } else {
            activity.startActivity(LoginNavigation.intentFor(activity, "qa.ooredoo.omm.ui.ssm.SsmLocationsActivity").putExtra("TYPE", "TYPE_STORE"))
        }
    }
}
