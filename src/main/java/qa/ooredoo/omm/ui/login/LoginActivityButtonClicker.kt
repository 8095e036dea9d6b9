/*
 * Clicks the login screen's submit button, so the button's own click handling runs.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.LoginBinding

class LoginActivityButtonClicker(private val activity: LoginActivity) : () -> Unit
{
    override fun invoke()
    {
        (activity.binding as LoginBinding).btnSubmitLogin.performClick()
    }
}
