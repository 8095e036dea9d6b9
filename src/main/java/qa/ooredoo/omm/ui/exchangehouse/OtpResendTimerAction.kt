/*
 * Resend action on the add beneficiary OTP screen. It clears the OTP input and restarts the resend
 * timer with 30000L on the timer text and resend controls. It then registers otpSmsAction as the
 * SMS listener and requests a new OTP from ExchangeHouseViewModel2 with the captured country and
 * first name.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import app.util.OtpType

class OtpResendTimerAction(
    private val fragment: EHAddBenfOTPFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.binding as OtpVerifyBinding).otpInput.setText("")
        CommonUtils.setResendTimerState(
            fragment.requireActivity(),
            (fragment.binding as OtpVerifyBinding).tvResendTimer,
            (fragment.binding as OtpVerifyBinding).btnResend,
            (fragment.binding as OtpVerifyBinding).tvResend,
            "timerStart",
            30000L
        )
        fragment.registerSmsListener(fragment::otpSmsAction)

        val otpValue = OtpType.OTP_TYPE_IR_EH_ADD_BENF.value
        (fragment.viewModel as ExchangeHouseViewModel2).requestAddBeneficiaryOtp(
            otpValue,
            fragment.capturedRecipientInfo.countryName,
            fragment.capturedRecipientInfo.firstName
        )
    }
}
