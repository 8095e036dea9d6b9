package qa.ooredoo.omm.ui.login

/**
 * Calls performClick, so the button's own listener runs just as for a tap.
 */
class LoginActivityButtonClicker(private val activity: LoginActivity) : () -> Unit
{
    override fun invoke()
    {
        activity.binding.btnLogin.performClick()
    }
}
