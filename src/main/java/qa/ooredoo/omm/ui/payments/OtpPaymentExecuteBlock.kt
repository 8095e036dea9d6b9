/*
 * Fills a UseCaseCallbacks object for an OTP step, routing success to OtpResponseHandler, failure
 * to OtpPaymentErrorCallback and cancellation to OTP_PAYMENT_CANCEL.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class OtpPaymentExecuteBlock(
    private val viewModel: PaymentViewModel,
    private val isOtpScreen: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as UseCaseCallbacks).apply {
            onSuccess = OtpResponseHandler(viewModel, isOtpScreen)
            onError = OtpPaymentErrorCallback(viewModel, isOtpScreen)
            onCancel = CancellationCallback.OTP_PAYMENT_CANCEL
        }
    }
}
