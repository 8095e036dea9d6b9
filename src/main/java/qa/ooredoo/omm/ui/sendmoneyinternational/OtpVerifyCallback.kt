/*
 * Handles the OTP check of a transfer: on status "0" it clears the OTP error, copies the currency
 * and transaction id into the activity's additional info, opens the submitted screen and finishes;
 * on any other status it clears the input, shows the error under the field and schedules a delayed
 * task.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse

// Lambda for handling OTP verification response

class OtpVerifyCallback(
    private val activity: EnterOtpSendMoneyActivity
) : Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p1: Any)
    {
        val response = p1 as PreAuthResponse
        when (response.status.code) {
            "0" -> {
                activity.binding.apply {
                    otpLayout.error = null
                    CommonUtils.isOtpErrorShown = false
                    otpInput.postInvalidate()
                    // A success response must carry availableBalance, as the !! throws on null.
                    activity.additionalInfo.sendCurrency = response.availableBalance!!.currency
                    // A missing transaction gives the id "0".
                    activity.additionalInfo.txnSystemId = response.transaction?.systemId ?: "0"
                    val promotionStringToDisplay = activity.additionalInfo.icbpromotionsList
                    // The promotions list is cleared before additionalInfo is put into the intent,
                    // so it is not passed on.
                    if (promotionStringToDisplay != null) {
                        activity.additionalInfo.icbpromotionsList = null
                    }
                    Intent(activity, TransferSubmittedActivity::class.java).apply {
                        putExtra("additionalData", activity.additionalInfo)
                    }.also { activity.startActivity(it) }
                    activity.finish()
                }
            }
            else -> {
                activity.binding.apply {
                    otpInput.text!!.clear()
                    otpLayout.error = CommonUtils.getErrorMessage(activity, response.status.code, response.status.value)
                    CommonUtils.isOtpErrorShown = true
                    otpInput.postInvalidate()
                    CommonUtils.scheduleDelayedTask(activity)
                }
            }
        }
    }
}
