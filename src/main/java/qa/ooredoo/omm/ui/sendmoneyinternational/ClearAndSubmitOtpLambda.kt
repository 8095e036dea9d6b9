package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * [ClearAndSubmitOtpLambda]
 *
 * Clears the entered OTP and then clicks the button.
 */
class ClearAndSubmitOtpLambda(private val fragment: IRAddBenfOTPFragment) : (() -> Unit) {
    override fun invoke() {
        // Cleared first so the back button's handler sees an empty input.
        fragment.binding.otpInput.setText("")
        fragment.binding.backButton.performClick()
    }
}
