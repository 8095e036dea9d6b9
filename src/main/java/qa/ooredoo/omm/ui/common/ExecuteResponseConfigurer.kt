/*
 * Installs callbacks on a UseCaseCallbacks, sending success to OnTransferResponseHandler and
 * errors to OnErrorHandler, both bound to the same CommonViewModel3, and cancellation to
 * CancellationLambda.cancelHandler2.
 */
package qa.ooredoo.omm.ui.common

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets the callbacks of the use case execution
 */

class ExecuteResponseConfigurer(
    private val viewModel: CommonViewModel3,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    /**
     * Each call builds new handler instances and assigns them, replacing any callbacks set earlier
     * on the same use case.
     */
    override fun invoke(useCase: UseCaseCallbacks) {
        useCase.onSuccess = OnTransferResponseHandler(viewModel)
        useCase.onError = OnErrorHandler(viewModel)
        useCase.onCancel = CancellationLambda.cancelHandler2
    }
}
