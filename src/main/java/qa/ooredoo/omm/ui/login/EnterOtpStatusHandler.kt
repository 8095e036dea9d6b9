/*
 * Sorts an OTP-screen answer into success or error, only while the screen is RESUMED. A code in
 * the fixed list only resets hasError. Any other code raises hasError and shows the mapped message
 * on the OTP field.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.EnterOtpBinding

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.util.CommonUtils

class EnterOtpStatusHandler(private val activity: EnterOtpActivity) : (CommonResponse) -> Unit
{
    override fun invoke(it: CommonResponse)
    {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED)
        {
            val validStatusCodes =
                    arrayOf("0", "204", "10157", "10161", "10162", "10163",
                                   "10164")
            // The match is exact string membership, so "0" passes but "00" or a code outside the
            // list is treated as an error.
            if (it.status.code in validStatusCodes)
            {
                CommonUtils.hasError = false
            }
            else
            {
                CommonUtils.hasError = true
                (activity.binding as EnterOtpBinding).edtOtpLayout.error = CommonUtils.getErrorMessage(activity, it.status.code, it.status.value)
                (activity.binding as EnterOtpBinding).edtOtp.postInvalidate()
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
