/*
 * Error callback for the OTP bill request: it hides the progress indicator, passing true as the
 * second flag only when an OTP was entered, then hands the cast error model to the view model.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class OtpErrorHandler3(
    private val otp: String,
    private val viewModel: PaymentViewModel,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if (otp.isEmpty()) viewModel.showProgressBar(false, false) else viewModel.showProgressBar(
            false,
            true,
        )
        viewModel.handleError(it as ErrorModel)
    }
}
