/*
 * Switches LoginActivity between registration and login mode. It clears the typed mobile number
 * and its error text, then updateRegisterTexts refreshes the labels for the new mode.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.LoginBinding

import kotlin.jvm.internal.Lambda

class LoginActivityResetAction(
    private val activity: LoginActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.run {
            isRegistration = !isRegistration
            (binding as LoginBinding).edtMobileNo.text.clear()
            (binding as LoginBinding).tvMsisdnError.setText("")
            updateRegisterTexts()
        }
    }
}
