/*
 * Configures callbacks for an OTP request. The same isResendOtp value is handed to both
 * OtpResponseHandler and ResendOtpErrorHandler, so the success and error paths see one flag.
 * Cancellation is ignored.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ResendOtpExecuteBlock constructor(
    private val viewModel: WalletViewModel,
    private val isResendOtp: Boolean
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = OtpResponseHandler(viewModel, isResendOtp)
        callbacks.onError = ResendOtpErrorHandler(viewModel, isResendOtp)
        callbacks.onCancel = CancellationHandler.cancelTwo
    }
}
