/*
 * Handles the OTP verification reply. When hasStatusCode finds "0" and the view is resumed, it
 * clears the error, resets otpErrorShown and opens the confirm step. Any other reply clears the
 * typed code and shows the mapped error under the OTP layout.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils.hasStatusCode
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class OtpVerifyResultLambda(
    private val fragment: SchedulePayOtpFragment
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val commonResponse = p1 as CommonResponse
        val isSuccess = hasStatusCode(commonResponse, "0")

        if (isSuccess) {
            val currentState = fragment.viewLifecycleOwner.lifecycle.currentState
            // A success reaching a view that is not resumed is ignored: no error is cleared and no
            // navigation happens.
            if (currentState == Lifecycle.State.RESUMED) {
                (fragment.binding as OtpVerifyBinding).otpLayout.setError(null)
                CommonUtils.otpErrorShown = false
                (fragment.binding as OtpVerifyBinding).edtOtp.postInvalidate()
                (fragment.activity as SchedulePayActivity).replaceFragment(
                    SchedulePayConfirmFragment()
                )
            }
        } else {
            val context: Context = fragment.requireContext()
            val statusCode = commonResponse.status.code
            val statusValue = commonResponse.status.value
            // Every non-"0" reply takes this path, with no codes handled differently. The message
            // comes from getErrorMessage, using the context, the code and the server's text.
            val error = CommonUtils.getErrorMessage(context, statusCode, statusValue)

            (fragment.binding as OtpVerifyBinding).edtOtp.setText("")
            CommonUtils.otpErrorShown = true
            (fragment.binding as OtpVerifyBinding).otpLayout.postInvalidate()
            (fragment.binding as OtpVerifyBinding).otpLayout.setError(error)
        }
    }
}
