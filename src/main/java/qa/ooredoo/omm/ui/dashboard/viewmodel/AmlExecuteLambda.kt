/*
 * Fills a UseCaseCallbacks for DashboardViewModel: success goes to ValteTecListSuccessHandler,
 * failure to AmlErrorLambda, and cancellation to CancellationCallback.NO_OP_17.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class AmlExecuteLambda(
    private val viewModel: DashboardViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ValteTecListSuccessHandler(viewModel)
        callbacks.onError = AmlErrorLambda(viewModel)
        callbacks.onCancel = CancellationCallback.NO_OP_17
    }
}
