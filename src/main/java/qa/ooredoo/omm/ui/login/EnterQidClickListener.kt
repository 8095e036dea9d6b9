/*
 * One click listener class serves two views of EnterQidActivity, chosen by mode. Mode 0 opens the
 * terms and conditions page in the in-app web view, with a navigatedFrom extra. Any other mode
 * passes the click on to the QID redirect button.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.QidBindingBase

import android.content.Intent
import android.view.View

class EnterQidClickListener(
    private val activity: EnterQidActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> with(activity) {
                // Opens the terms and conditions page in the in-app web view
                val intent = LoginNavigation.intentFor(this, LoginNavigation.WEB_VIEW)
                intent.putExtra("webUrl", "https://www.wallet.example/web/en/money/terms-and-conditions/")
                intent.putExtra("navigatedFrom", "QID T&C")
                startActivity(intent)
            }
            else -> with(activity) {
                (binding as QidBindingBase).btnQidRedirect.performClick()
            }
        }
    }
}
