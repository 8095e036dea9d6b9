package qa.ooredoo.omm.ui.more.enrollbiometric

/**
 * Dismisses the sheet first. If an OTP was entered it retries through enrollDeEnroll; otherwise it
 * calls enrollWithOtp as a repeat attempt.
 */
internal class DismissAndRetryAction(
    private val bottomSheetDialog: d7.MMF8fdCbPy,
    private val fragment: EnrollOTPFragment,
    private val deviceId: String
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        if (fragment.otp != null) {
            fragment.viewModel.enrollDeEnroll(deviceId, fragment.otp!!, false)
        } else {
            fragment.viewModel.enrollWithOtp(false, deviceId)
        }
    }
}
