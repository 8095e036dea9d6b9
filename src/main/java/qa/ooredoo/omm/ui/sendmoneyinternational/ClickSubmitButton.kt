/*
 * Taps the submit button in code, so the button's existing click listener runs just as for a user
 * tap.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.EnterOtpBinding

class ClickSubmitButton(private val activity: EnterOtpSendMoneyActivity) :
    () -> Unit {
    override fun invoke() {
        (activity.binding as EnterOtpBinding).submitButton.performClick()
    }
}
