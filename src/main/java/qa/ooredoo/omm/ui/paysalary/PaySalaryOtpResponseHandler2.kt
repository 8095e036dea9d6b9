/*
 * Reacts to the OTP submission response, but only while the fragment's view is resumed. A status
 * code of "0" stamps the shared PaySalarySessionHolder data with the current time and the creation
 * flag, then swaps in PaySalaryStatusFragment through the host PaySalaryActivity. Any other code
 * is turned into a readable message, the OTP field is cleared, and the message is shown as the
 * input layout's error.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import app.databinding.OtpVerificationBinding
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.response.ResponseUtils
import app.util.CommonUtils

/**
 * Lambda handler for OTP submission response in PaySalary flow.
 * Shows OTP error and clears the input field on failure.
 */
internal class PaySalaryOtpResponseHandler2(
    private val fragment: PaySalaryOtpFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // The cast runs before the lifecycle check, so a null or non-CommonResponse value throws
        // even when the view is not resumed.
        val commonResponse = response as CommonResponse
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (ResponseUtils.hasStatusCode(commonResponse, "0")) {
                // OTP verified successfully — navigate to status fragment
                PaySalarySessionHolder.paySalaryData.apply {
                    // Milliseconds since the epoch, kept as a string.
                    txnTime = Calendar.getInstance().timeInMillis.toString()
                    isCreationStatus = true
                }
                (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryStatusFragment())
            } else {
                // OTP failed — show error and clear input
                val errorMessage = CommonUtils.getErrorMessage(
                    fragment.requireContext(),
                    commonResponse.status.code,
                    commonResponse.status.value
                )
                (fragment.binding as OtpVerificationBinding).otpInput.setText("")
                CommonUtils.errorShown = true
                (fragment.binding as OtpVerificationBinding).inputLayout.postInvalidate()
                (fragment.binding as OtpVerificationBinding).inputLayout.error = errorMessage
            }
        }
    }
}
