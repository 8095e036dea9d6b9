/*
 * Installs callbacks on a UseCaseCallbacks: success goes to OnTransferSuccessHandler and errors to
 * OnTransferErrorHandler, both bound to one OtpViewModel, and cancellation to
 * CancellationLambda.cancelHandler7.
 */
package qa.ooredoo.omm.ui.common

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TransferExecuteConfigurer(
    private val viewModel: OtpViewModel,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(useCase: UseCaseCallbacks) {
        useCase.onSuccess = OnTransferSuccessHandler(viewModel)
        useCase.onError = OnTransferErrorHandler(viewModel)
        useCase.onCancel = CancellationLambda.cancelHandler7
    }
}
