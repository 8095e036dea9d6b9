/*
 * Error callback that calls showProgressBar(false, true), where ThrowableErrorHandler passes
 * false, and then forwards the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class RemittanceTransactionErrorHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel): Unit {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(it)
    }
}
