/*
 * Sets up a use case call with executionMode HANDLER_13. Success goes to
 * RemittanceTransactionSuccessHandler and errors go to RemittanceTransactionErrorHandler, and both
 * pass true as the second showProgressBar argument.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class RemittanceStatusExecuteBlock(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks): Unit {
        callbacks.onSuccess = RemittanceTransactionSuccessHandler(viewModel)
        callbacks.onError = RemittanceTransactionErrorHandler(viewModel)
        callbacks.executionMode = CancellationHandler.HANDLER_13
    }
}
