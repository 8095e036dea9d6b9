/*
 * Submits the entered OTP for an international transfer. It logs a click event, stops the resend
 * timer and clears the OTP error. It then builds an auth request map from the activity's
 * additionalInfo and executes it as IRAUTH. The activity's viewModel must be a
 * SendMoneyViewModel3, or the cast throws. PiTypeExecutor receives the reply along with the view
 * model, piType and additionalInfo.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import app.util.CommonUtils

class SubmitOtpAction(
    private val activity: EnterOtpSendMoneyActivity,
) :
    () -> Unit {

    override operator fun invoke() {
        (activity.viewModel as SendMoneyViewModel3).apply {
            // The analytics screen key comes from the piType after it is mapped through
            // CommonUtils.mapPiTypeCode.
            val analyticsScreen =
                activity.getScreenKey(CommonUtils.mapPiTypeCode(activity.additionalInfo.piType))
            sendMoneyUseCase.sendEvent(
                "click",
                "btn_submit_otp_click",
                getSelectedLanguage(),
                analyticsScreen
            )
            // Stops the resend countdown on the timer, the resend button and the label;
            // isOTPTimerActive is cleared right after to match.
            CommonUtils.setResendTimerState(
                activity, activity.binding.tvResendTimer, activity.binding.btnResend,
                activity.binding.tvResend, "timerStop", 30000
            )
            CommonUtils.isOTPTimerActive = false
            activity.binding.tilOtp.error = null
            activity.binding.etOtp.postInvalidate()
            (activity.viewModel as SendMoneyViewModel3).apply {
                val additionalInfo = activity.additionalInfo
                val otp = activity.binding.etOtp.text.toString()
                // Falls back to the stored beneficiary id when no pid was passed along
                val pid = if (additionalInfo.pid.isEmpty()) sharedPref.preferences.getString(
                    "beneficiaryId",
                    ""
                )!!
                else additionalInfo.pid
                val piType = additionalInfo.piType
                // Thousands separators are stripped before sending, so "1,250.50" becomes
                // "1250.50"; the receive amount, fee and exchange rate get the same treatment.
                val amount = additionalInfo.amount.replace(",", "")
                val receiveAmount = additionalInfo.receiveAmount.replace(",", "")
                val feeAmount = additionalInfo.feeAmount.replace(",", "")
                val exchangeRate = additionalInfo.exchangeRate.replace(",", "")
                val purpose = additionalInfo.purpose
                // Progress shows before the request starts. PiTypeExecutor receives the result.
                showProgressBar(true, true)
                // The two empty arrays fill positional parameters of authRequestHashMap, and the
                // OTP text is passed exactly as typed.
                val requestMap = SendMoneyRequestHashMap.authRequestHashMap(
                    pid,
                    piType,
                    amount,
                    arrayOf<String>(),
                    arrayOf<String>(),
                    purpose,
                    receiveAmount,
                    additionalInfo.sourceOfFunds,
                    feeAmount,
                    exchangeRate,
                    additionalInfo.purposeOthers,
                    otp,
                    additionalInfo.sourceOfFundsOthers,
                    additionalInfo.txnSystemId,
                    additionalInfo.senderServiceUse
                )
                sendMoneyUseCase.execute(
                    requestMap,
                    ApiRequestType.IRAUTH,
                    PiTypeExecutor(this, piType, additionalInfo)
                )
            }
        }

    }
}
