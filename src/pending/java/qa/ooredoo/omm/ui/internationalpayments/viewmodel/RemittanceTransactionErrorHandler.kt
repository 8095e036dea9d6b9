package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import ke.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class RemittanceTransactionErrorHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), OneArgFunction<ErrorModel, Unit> {
    /**
     * Passes true as the second flag, matching RemittanceTransactionSuccessHandler on the same
     * call.
     */
    override fun invoke(it: ErrorModel): Unit {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(it)
    }
}
