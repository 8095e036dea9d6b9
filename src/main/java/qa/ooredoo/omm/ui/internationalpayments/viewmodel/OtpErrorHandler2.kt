/*
 * Error callback whose progress call depends on the OTP it was built with; after that call it
 * forwards the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class OtpErrorHandler2(
    private val otp: String,
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel): Unit {
        // An empty otp passes false as the second showProgressBar argument, and any non-empty
        // value, such as "1234", passes true.
        if (otp.length == 0) {
            viewModel.showProgressBar(false, false)
        } else {
            viewModel.showProgressBar(false, true)
        }
        viewModel.handleError(it)
    }
}
