package qa.ooredoo.omm.ui.paysalary

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Lambda handler for OTP request error.
 * Used by PaySalaryOtpRequestConfigurer for onError callback.
 */
internal class PaySalaryOtpErrorHandler(
    private val viewModel: PaySalaryViewModel,
    private val isProgbtn: Boolean,
) : Lambda<Unit>(1), (ErrorModel) -> Unit {

    override fun invoke(error: ErrorModel) {
        // Passes isProgbtn through. The load error handler always passes false.
        viewModel.showProgressBar(false, isProgbtn)
        viewModel.handleError(error)
    }
}
