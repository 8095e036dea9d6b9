/*
 * Resends the cash-out OTP: it clears the OTP field, registers the SMS listener again, then asks
 * CashOutViewModel for a new code for the current voucher amount.
 */
package qa.ooredoo.omm.ui.cashout

import app.util.OtpType
import kotlin.jvm.internal.Lambda

class ResendOtpAction(
   private val fragment: CashOutOTPFragment
): Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.binding.otpInput.setText("")
        // The listener is registered before the request so that an SMS arriving soon afterwards is
        // not missed.
        fragment.registerSmsListener(fragment::otpSmsAction)
        val cashout = fragment.viewModel as CashOutViewModel
        val otpType = OtpType.OTP_TYPE_CASH_OUT.value
        val voucherData = fragment.voucherData
        cashout.requestOtp(
            otpType = otpType,
            amount = voucherData.amount
        )
    }

}
