/*
 * Fills in the callbacks of a use case call: a success reaches CommonResponseSuccessHandler and an
 * error reaches RemittanceErrorThrowableHandler, both on one shared view model, with executionMode
 * HANDLER_12.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class CommonResponseFlowExecuteBlock(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks): Unit {
        callbacks.onSuccess = CommonResponseSuccessHandler(viewModel)
        callbacks.onError = RemittanceErrorThrowableHandler(viewModel)
        callbacks.executionMode = CancellationHandler.HANDLER_12
    }
}
