/*
 * Wires a remittance call with executionMode HANDLER_4. Success goes to
 * RemittanceStatusSuccessHandler with the caller's isSequenceCall flag, which decides whether
 * progress stays on after a "0" status. Errors go to ThrowableErrorHandler.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class RemittanceTransactionExecuteBlock(
    private val viewModel: InternationalPaymentsViewModel,
    private val isSequenceCall: Boolean
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks): Unit {
        callbacks.onSuccess = RemittanceStatusSuccessHandler(viewModel, isSequenceCall)
        callbacks.onError = ThrowableErrorHandler(viewModel)
        callbacks.executionMode = CancellationHandler.HANDLER_4
    }
}
