package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import ke.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class OtpErrorHandler2(
    private val otp: String,
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), OneArgFunction<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel): Unit {
        // An empty otp passes false as the second flag, otherwise true, the same rule as
        // VoucherTxnStatusSuccessHandler.
        if (otp.length == 0) {
            viewModel.showProgressBar(false, false)
        } else {
            viewModel.showProgressBar(false, true)
        }
        viewModel.handleError(it)
    }
}
