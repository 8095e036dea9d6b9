/*
 * Wires the three callbacks of an OTP use-case call: success goes to ShahryBillOtpHandler and
 * errors go to OtpErrorHandler2, both given the same otp, while cancellation uses the default
 * callback.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class OtpRequestBuilder(private val otp: String, private val shahryBillData: PaymentData, private val viewModel: PaymentViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ShahryBillOtpHandler(otp, shahryBillData, viewModel)
        callbacks.onError = OtpErrorHandler2(otp, viewModel)
        callbacks.onCancel = CancellationCallback.DEFAULT
    }
}
