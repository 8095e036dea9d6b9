/*
 * Error callback: it hides the progress bar, passing false as the second argument when otp is
 * empty and true otherwise, then hands the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class OtpErrorHandler(
    private val otp: String,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val model = p1 as ErrorModel
        if (otp.isEmpty()) {
            viewModel.showProgressBar(false, false)
        } else {
            viewModel.showProgressBar(false, true)
        }
        viewModel.handleError(model)
    }

}
