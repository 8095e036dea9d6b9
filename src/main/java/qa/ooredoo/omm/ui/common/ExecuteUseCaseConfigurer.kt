/*
 * Installs callbacks on a UseCaseCallbacks: success goes to BalanceResponseLambda with the given
 * useCaseId, errors to ErrorModelUiLambda, and cancellation to CancellationLambda.cancelHandler1.
 */
package qa.ooredoo.omm.ui.common

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteUseCaseConfigurer(
    private val viewModel: CommonViewModel3,
    private val useCaseId: Int,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(useCase: UseCaseCallbacks) {
        // useCaseId is passed only to the success handler; the error handler gets just the view
        // model.
        useCase.onSuccess = BalanceResponseLambda(viewModel, useCaseId)
        useCase.onError = ErrorModelUiLambda(viewModel)
        useCase.onCancel = CancellationLambda.cancelHandler1
    }
}
