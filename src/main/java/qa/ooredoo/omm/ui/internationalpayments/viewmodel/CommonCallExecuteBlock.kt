/*
 * Configures a UseCaseCallbacks object for a call so that success goes to
 * RemittanceResponseHandler and errors go to ApiErrorHandler, both bound to the same view model,
 * with executionMode HANDLER_3.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class CommonCallExecuteBlock(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks): Unit {
        callbacks.onSuccess = RemittanceResponseHandler(viewModel)
        callbacks.onError = ApiErrorHandler(viewModel)
        callbacks.executionMode = CancellationHandler.HANDLER_3
    }
}
