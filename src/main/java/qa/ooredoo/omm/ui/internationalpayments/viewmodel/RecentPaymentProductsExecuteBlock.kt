/*
 * Prepares the callbacks for a recent payment products call, routing success to
 * RecentPaymentProductsSuccessHandler and errors to RecentPaymentProductsErrorHandler on the same
 * view model, with executionMode HANDLER_5.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class RecentPaymentProductsExecuteBlock(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks): Unit {
        callbacks.onSuccess = RecentPaymentProductsSuccessHandler(viewModel)
        callbacks.onError = RecentPaymentProductsErrorHandler(viewModel)
        callbacks.executionMode = CancellationHandler.HANDLER_5
    }
}
