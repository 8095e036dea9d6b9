/*
 * Configures a use case call that carries a bill data object and an OTP into its handlers: success
 * goes to PreAuthResponseHandler with both, errors go to OtpErrorHandler with the OTP, and
 * executionMode is HANDLER_11.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import app.data.model.IntlPaymentsData
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ShahryBillOtpExecuteBlock(
    private val shahryBillData: IntlPaymentsData,
    private val otp: String,
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    // Wires the callbacks of the use case call.
    override fun invoke(callbacks: UseCaseCallbacks): Unit {
        callbacks.onSuccess = PreAuthResponseHandler(shahryBillData, otp, viewModel)
        callbacks.onError = OtpErrorHandler(otp, viewModel)
        callbacks.executionMode = CancellationHandler.HANDLER_11
    }
}
