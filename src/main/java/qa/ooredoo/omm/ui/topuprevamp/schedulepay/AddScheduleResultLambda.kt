/*
 * Handles the add-schedule reply on the OTP step. Status code "0" clears the OTP error, copies the
 * reply's creation date into the view model's schedule and moves to the confirm step, but only
 * while the view is resumed. Any other code shows the mapped error message under the OTP field and
 * sets the shared otpErrorShown flag to true.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.AddScheduleResponse

class AddScheduleResultLambda(
    private val fragment: SchedulePayOtpFragment
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val response = p1 as AddScheduleResponse
        val isSuccess = response.status.code == "0"
        val emptyString = ""

        if (isSuccess) {
            val currentState = fragment.viewLifecycleOwner.lifecycle.currentState
            // A success that arrives after the view has left the resumed state is dropped
            // entirely, so no error is cleared and no fragment is swapped on a paused or stopped
            // screen.
            if (currentState == Lifecycle.State.RESUMED) {
                (fragment.binding as OtpVerifyBinding).otpLayout.setError(null)
                CommonUtils.otpErrorShown = false
                (fragment.binding as OtpVerifyBinding).edtOtp.postInvalidate()

                val data = (fragment.viewModel as SchedulePayViewModel).statusData.value
                // A null creation date is stored as an empty string, and nothing is written if
                // statusData holds no schedule yet.
                data?.dateCreation = response.dateCreation ?: emptyString

                (fragment.activity as SchedulePayActivity).replaceFragment(SchedulePayConfirmFragment())
            }
        } else {
            val statusCode = response.status.code
            // Both error branches map the code and value through getErrorMessage and set
            // otpErrorShown. They differ only in how the field is emptied (setText here, clearing
            // the existing text there) and in which view is redrawn.
            if (statusCode != "14002" && statusCode != "14003") {
                val context: Context = fragment.requireContext()
                val code = response.status.code
                val message = response.status.value
                val error = CommonUtils.getErrorMessage(context, code, message)

                (fragment.binding as OtpVerifyBinding).edtOtp.setText(emptyString)
                CommonUtils.otpErrorShown = true
                (fragment.binding as OtpVerifyBinding).otpLayout.postInvalidate()
                (fragment.binding as OtpVerifyBinding).otpLayout.setError(error)
            } else {
                // For 14002 and 14003 the entered code is cleared before the error is shown
                (fragment.binding as OtpVerifyBinding).edtOtp.getText()!!.clear()
                val context: Context = fragment.requireContext()
                val code = response.status.code
                val message = response.status.value
                val error = CommonUtils.getErrorMessage(context, code, message)

                (fragment.binding as OtpVerifyBinding).otpLayout.setError(error)
                CommonUtils.otpErrorShown = true
                (fragment.binding as OtpVerifyBinding).edtOtp.postInvalidate()
            }
        }
    }
}
