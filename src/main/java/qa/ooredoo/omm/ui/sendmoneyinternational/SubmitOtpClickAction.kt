/*
 * Sends the entered OTP to create a beneficiary. A click calls validateRecipient with the
 * submit-OTP event and its analytics key. It then reads the OTP, stops the resend timer and clears
 * the OTP error. Last, it shows the progress bar and runs a create-beneficiary request whose
 * callbacks are bound to the amount view model.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap

class SubmitOtpClickAction(private val fragment: IRAddBenfOTPFragment) : () -> Unit {

    override fun invoke() {
        (fragment.viewModel as IrEnterAmountViewModel).validateRecipient("click", "btn_submit_otp_click", fragment.getAnalyticsKey("MONEY_GRAM"))
        // The OTP text is captured here, before the input is reset, and passed to the request map
        // builder below.
        val otpVal = (fragment.binding as OtpVerifyBinding).otpInput.text.toString()
        // Puts the resend views into the "timerStop" state, passing a 30000 ms duration.
        CommonUtils.setResendTimerState(fragment.requireActivity(), (fragment.binding as OtpVerifyBinding).tvResendTimer, (fragment.binding as OtpVerifyBinding).btnResend, (fragment.binding as OtpVerifyBinding).tvResend, "timerStop", 30000L)
        // Resending stays blocked after submit until other code sets this flag back.
        CommonUtils.resendAllowed = false
        (fragment.binding as OtpVerifyBinding).otpLayout.error = null
        (fragment.binding as OtpVerifyBinding).otpInput.postInvalidate()
        (fragment.viewModel as IrEnterAmountViewModel).showProgressBar(true, false)
        // The request combines the OTP with the relation, recipient fields and captured recipient
        // info kept on the fragment.
        val requestMap = SendMoneyRequestHashMap.createBeneficiaryRequestHashMapDynamicOTP(false, otpVal, fragment.relation, fragment.recipientFields, fragment.capturedRecipientInfo)
        (fragment.viewModel as IrEnterAmountViewModel).sendMoneyInternationalUseCase.executeRequest(requestMap, ApiRequestType.MGCREATEBENIFICIARY, CreateBeneficiaryCallbacksBinder(fragment.viewModel as IrEnterAmountViewModel))
    }
}
