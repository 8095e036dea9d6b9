package qa.ooredoo.omm.ui.more.enrollbiometric

/**
 * Dismisses the sheet first. If an OTP was entered it retries through enrollDeEnroll; otherwise it
 * de-enrolls that device without one.
 */
internal class DismissAndRetryAction(
    private val bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val fragment: EnrollOTPFragment,
    private val deviceId: String
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        if (fragment.otp != null) {
            fragment.viewModel.enrollDeEnroll(deviceId, fragment.otp!!, false)
        } else {
            fragment.viewModel.enrollDeEnroll(deviceId = deviceId, isEnroll = false)
        }
    }
}
