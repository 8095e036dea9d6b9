package qa.ooredoo.omm.ui.virtualcard

import app.util.CommonUtils

/**
 * Puts the card OTP screen's focus back on the code field, with the keyboard open and the cursor
 * after the text (the resend reply posts it once its timer or error is shown).
 */
class OtpFocusRunnable(private val fragment: VirtualCardOtpFragment, private val kind: Int) : Runnable {
    override fun run() {
        // The screen may have been left before this posted runnable runs.
        if (!fragment.isAdded || fragment.view == null) return
        val otpInput = fragment.binding.otpInput
        otpInput.requestFocus()
        CommonUtils.openKeyboard(fragment.requireContext(), otpInput)
        otpInput.setSelection(otpInput.text?.length ?: 0)
    }
}
