/*
 * Failure handler for an OTP payment: casts its argument to ErrorModel, hides the progress
 * indicator, then hands the error to the view model.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class OtpPaymentErrorCallback(
    private val viewModel: PaymentViewModel,
    private val isOtpScreen: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val error = it as ErrorModel
        viewModel.showProgressBar(false, isOtpScreen)
        viewModel.handleError(error)
    }
}
