/*
 * Fills a UseCaseCallbacks for DashboardViewModel3, routing success to FxRateSuccessHandler and
 * errors to NotAvailableErrorHandler; no cancel callback is set.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class CustomerLookupLambda(
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = FxRateSuccessHandler(viewModel)
        useCaseCallbacks.onError = NotAvailableErrorHandler(viewModel)
    }
}
