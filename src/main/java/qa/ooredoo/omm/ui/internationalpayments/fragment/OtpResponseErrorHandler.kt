/*
 * Handles an OTP verification response. When its status code isn't "0", it clears the typed OTP,
 * sets the shared otpErrorShown flag, shows the resolved error message on the OTP layout and
 * schedules a delayed task on the activity.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.response.ResponseUtils
import app.util.CommonUtils
import app.databinding.OtpVerifyBinding
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class OtpResponseErrorHandler(private val fragment: IntlPaymentEnterOtpFragment) :
    (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(data: TransactionPreAuthNAuthResponse) {
        // A status of "0" leaves the OTP screen untouched.
        if (!ResponseUtils.hasStatusCode(data, "0")) {
            val context = fragment.requireContext()
            val errMsg = ResponseUtils.getErrorMessage(
                data,
                context,
                ResponseUtils.fallbackMessage(context, data)
            )
            (fragment.binding as OtpVerifyBinding).otpInput.setText("")
            CommonUtils.otpErrorShown = true
            (fragment.binding as OtpVerifyBinding).otpLayout.postInvalidate()
            (fragment.binding as OtpVerifyBinding).otpLayout.error = errMsg
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
