/*
 * Makes a tap on the resend text run the resend button's click.
 */
package qa.ooredoo.omm.ui.exchangehouse

class ResendClickAction(private val fragment: EHAddBenfOTPFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.btnResend.performClick()
    }
}
