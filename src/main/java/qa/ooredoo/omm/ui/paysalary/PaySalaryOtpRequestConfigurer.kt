/*
 * Fills a use case's callbacks for the OTP request. The same isProgbtn goes to both the success
 * and the error handler, so either path hides the same progress indicator. The otp string goes
 * only to the success handler.
 */
package qa.ooredoo.omm.ui.paysalary

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures [UseCaseCallbacks] for the PaySalary OTP request.
 * Sets up success → PaySalaryOtpSubmitHandler,
 * error → PaySalaryOtpErrorHandler,
 * cancel → PaySalaryCancelHandler.otpCancel.
 */
internal class PaySalaryOtpRequestConfigurer(
    private val viewModel: PaySalaryViewModel,
    private val isProgbtn: Boolean,
    private val otp: String
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {

    /**
     * Mutates the passed callbacks in place; the shared otpCancel instance ignores cancellation.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = PaySalaryOtpSubmitHandler(viewModel, isProgbtn, otp)
            onError = PaySalaryOtpErrorHandler(viewModel, isProgbtn)
            onCancel = PaySalaryCancelHandler.otpCancel
        }
    }
}
