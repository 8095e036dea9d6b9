/*
 * Passes a click on any view on to the login screen's submit button, so that view runs the same
 * handler as the button. The binding is cast to LoginBinding, so the activity must use that layout
 * or the cast throws ClassCastException.
 */
package qa.ooredoo.omm.ui.login

import android.view.View
import app.databinding.LoginBinding

class LoginButtonClickListener(
    val activity: LoginActivity,
    val level: Int
) : View.OnClickListener {

    // Every mode forwards the click to the login button.
    override fun onClick(view: View) {
        when (level) {
            0 -> {
                LoginActivity.DEFAULT_VALUE
                (activity.binding as LoginBinding).btnSubmitLogin.performClick()
            }
            else -> {
                LoginActivity.DEFAULT_VALUE
                (activity.binding as LoginBinding).btnSubmitLogin.performClick()
            }
        }
    }
}
