/*
 * Resend-OTP action: clears the typed code, registers the SMS listener again and asks the view
 * model for a new OTP for the same amount and transaction id.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda

internal class InternationalResendOtpAction(private val fragment: InternationalEnterOtpFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.binding.otpInput.setText("")
        fragment.registerSmsListener(fragment::otpSmsAction)
        fragment.viewModel.requestOtp(
            fragment.paymentData.billAmount,
            fragment.paymentData.txnId,
            true
        )
    }
}
