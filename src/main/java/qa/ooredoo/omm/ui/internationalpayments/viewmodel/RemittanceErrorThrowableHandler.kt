/*
 * Error callback used by CommonResponseFlowExecuteBlock: calls showProgressBar(false, false) and
 * then handleError with the ErrorModel.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class RemittanceErrorThrowableHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel): Unit {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
