/*
 * Submit action for the OTP screen of add-beneficiary. It logs the click with the recipient's
 * piType as the analytics key. It then stops the resend countdown and clears the OTP error, and
 * sends the create-beneficiary request with the typed OTP and the recipient's details.
 * ExecuteCallback on ExchangeHouseViewModel2 handles the reply.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import app.util.CommonUtils

class SubmitOtpAction(private val fragment: EHAddBenfOTPFragment): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        (fragment.viewModel as ExchangeHouseViewModel2).trackScreen(
            "click",
            "btn_submit_otp_click",
            fragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(fragment.capturedRecipientInfo.piType))
        )
        // The OTP is read as typed; no length or format check is made before sending.
        val otp = fragment.binding.otpInput.text.toString()
        // Stops the 30-second resend timer and updates its views so the resend controls no longer
        // count down during submit.
        CommonUtils.setResendTimerState(
            fragment.requireActivity(), fragment.binding.tvResendTimer,
            fragment.binding.btnResend, fragment.binding.tvResend,
            "timerStop", 30000L
        )
        // The shared flag is cleared separately, because other screens read
        // CommonUtils.isResendTimerActive.
        CommonUtils.isResendTimerActive = false
        fragment.binding.otpLayout.setError(null)
        fragment.binding.otpInput.postInvalidate()
        val recipientFields = fragment.recipientFields
        // The request uses channelId with !!, so a recipient without a channel id throws here
        // before any call is made.
        val otpRecpInfo = fragment.capturedRecipientInfo
        (fragment.viewModel as ExchangeHouseViewModel2).showProgressBar(true, false)
        (fragment.viewModel as ExchangeHouseViewModel2).sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.createBeneficiaryRequestHashMapOtherEH(
                otpRecpInfo.channelId!!,
                otpRecpInfo.countryCode,
               false.toString(),
                otp,
                recipientFields,
                otpRecpInfo.alias,otpRecpInfo.pid, ""),
            ApiRequestType.EHCREATEBENIFICIARY,

            ExecuteCallback(fragment.viewModel as ExchangeHouseViewModel2)
        )
        return Unit
    }
}
