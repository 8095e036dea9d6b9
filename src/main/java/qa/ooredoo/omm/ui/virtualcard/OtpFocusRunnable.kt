package qa.ooredoo.omm.ui.virtualcard

import app.util.CommonUtils

/**
 * Puts the card OTP screen's focus back on the code field, with the keyboard open and the cursor
 * after the text (the resend reply posts it once its timer or error is shown).
 */
class OtpFocusRunnable(private val fragment: VirtualCardOtpFragment, private val kind: Int) : Runnable {
    override fun run() {
        val otpInput = fragment.binding.otpInput
        otpInput.requestFocus()
        CommonUtils.openKeyboard(fragment.requireContext(), otpInput)
        otpInput.setSelection(otpInput.text?.length ?: 0)
    }
}
