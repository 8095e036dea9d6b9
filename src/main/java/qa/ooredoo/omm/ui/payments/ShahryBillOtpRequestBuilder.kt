/*
 * Fills the request's UseCaseCallbacks for the OTP bill payment. OtpVoucherTxnStatusHandler gets
 * the OTP, bill data and view model on success, and OtpErrorHandler3 gets the OTP and view model
 * on error. A shared cancellation constant handles cancel.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData as ShahryBillData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ShahryBillOtpRequestBuilder(
    private val otp: String,
    private val shahryBillData: ShahryBillData,
    private val viewModel: PaymentViewModel,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as UseCaseCallbacks).run {
            onSuccess = OtpVoucherTxnStatusHandler(otp, shahryBillData, viewModel)

            onError = OtpErrorHandler3(otp, viewModel)

            onCancel = CancellationCallback.CALLBACK_10
        }
    }
}
