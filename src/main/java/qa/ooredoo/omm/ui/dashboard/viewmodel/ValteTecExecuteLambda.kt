/*
 * Fills UseCaseCallbacks for the ValteTec list call on DashboardViewModel3: success goes to
 * ValteTecListResponseLambda, failure to ValteTecErrorLambda, and cancellation to NO_OP_12.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ValteTecExecuteLambda(
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ValteTecListResponseLambda(viewModel)
        callbacks.onError = ValteTecErrorLambda(viewModel)
        callbacks.onCancel = CancellationCallback.NO_OP_12
    }
}
