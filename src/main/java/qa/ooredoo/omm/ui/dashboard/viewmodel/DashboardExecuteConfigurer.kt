/*
 * Wires the dashboard balance request callbacks: success goes to BalanceResponseHandler and errors
 * go to ViewModelErrorHandler, both bound to the same DashboardViewModel3.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class DashboardExecuteConfigurer(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = BalanceResponseHandler(viewModel = viewModel)

        it.onError = ViewModelErrorHandler(viewModel = viewModel)

        it.onCancel = CancellationCallback.NO_OP_0
    }
}
