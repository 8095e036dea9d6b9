package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.data.model.responsemodel.Status
import app.util.CommonUtils

/**
 * Handles an error status.
 * Resolves the status into an error message and displays it
 * in the OTP PIN field (pinLayout), clearing the entered OTP.
 */
class EnrollStatusErrorHandler(
    private val fragment: EnrollOTPFragment
) : (Status) -> Unit {
    /**
     * The status code is never checked here, so callers must send only error statuses.
     */
    override operator fun invoke(result: Status) {
        // Resolve error message from status code + value
        val errorMessage = CommonUtils.getErrorMessage(
            fragment.requireContext(),
            result.code, result.value
        )
        // Clear OTP and show error in pinLayout
        fragment.binding.etBioenrollOtp.setText("")
        CommonUtils.hasError = true
        // The invalidate is posted, so the redraw runs on a later frame, after setError below.
        fragment.binding.pinLayout.postInvalidate()
        fragment.binding.pinLayout.setError(errorMessage)
    }
}
