/*
 * Resends the OTP: it clears the input, listens for an incoming SMS that goes to otpSmsAction, and
 * requests a fresh OTP for the payment's bill amount and txnId.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import kotlin.jvm.internal.Lambda

class OtpResendHandler(private val fragment: IntlPaymentEnterOtpFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.binding.otpInput.setText("")
        fragment.registerSmsListener { fragment.otpSmsAction(it) }
        fragment.viewModel.apply { val data = fragment.paymentData; requestTf2Otp(data.billAmount, data.txnId, isOtpScreen = true) }
    }
}
