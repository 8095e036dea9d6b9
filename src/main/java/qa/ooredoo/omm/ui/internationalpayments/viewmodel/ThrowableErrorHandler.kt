/*
 * Error callback used by RemittanceTransactionExecuteBlock: calls showProgressBar(false, false)
 * and then passes the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ThrowableErrorHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel): Unit {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
