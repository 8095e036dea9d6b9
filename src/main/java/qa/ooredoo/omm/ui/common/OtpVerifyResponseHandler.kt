/*
 * Handles the OTP verification response, but only while the fragment's view is resumed. For codes
 * "14002" and "14003" it clears the entered code and shows the error under the OTP field. Other
 * codes go to the view model as red-bar errors. In both cases the OTP input is clicked afterwards.
 */
package qa.ooredoo.omm.ui.common

import androidx.lifecycle.Lifecycle
import app.databinding.OtpVerifyBinding
import app.response.ResponseUtils.fallbackMessage as getDefaultMessage
import app.response.ResponseUtils.getErrorMessage
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class OtpVerifyResponseHandler(
    private val fragment: EnterOtpFragment,
    private val viewModel: OtpViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as TransactionPreAuthNAuthResponse
        // A response that arrives while the view is paused or stopped is dropped with no feedback.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val binding = fragment.binding as OtpVerifyBinding
            when (it.status.code) {
                "14002", "14003" -> {
                    binding.otpInput.text!!.clear()
                    val context = fragment.requireContext()
                    // The message comes from getErrorMessage, with the fallback message passed in
                    // for when it finds none.
                    binding.otpLayout.error = getErrorMessage(
                        it,
                        context,
                        getDefaultMessage(context, it)
                    )
                    // Records in shared state that an inline OTP error is on screen.
                    CommonUtils.otpErrorShown = true
                    binding.otpInput.postInvalidate()
                }

                else -> viewModel.handleApiError(
                    ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
                )
            }
            // Runs after either branch, so the input reacts as if tapped even after a red-bar
            // error.
            binding.otpInput.performClick()
        }
    }
}
