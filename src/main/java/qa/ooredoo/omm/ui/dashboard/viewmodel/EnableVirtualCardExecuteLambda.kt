/*
 * Fills UseCaseCallbacks for the enable-virtual-card call and passes the nickname on to the
 * success handler; errors go to ErrorHandlerLambda and cancellation to NO_OP_4.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class EnableVirtualCardExecuteLambda(
    private val nickName: String,
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = EnableVirtualCardLambda(nickName, viewModel)
        callbacks.onError = ErrorHandlerLambda(viewModel)
        callbacks.onCancel = CancellationCallback.NO_OP_4
    }
}
