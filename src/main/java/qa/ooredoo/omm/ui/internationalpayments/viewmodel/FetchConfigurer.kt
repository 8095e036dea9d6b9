/*
 * Sets a UseCaseCallbacks to send success to BalanceResponseHandler, errors to ErrorHandler and
 * cancellation to CancellationHandler(2). New handlers are built on each call.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class FetchConfigurer(
    private val viewModel: InternationalPaymentsViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).let { callback ->
            callback.onSuccess = BalanceResponseHandler(viewModel)
            callback.onError = ErrorHandler(viewModel)
            callback.onCancel = CancellationHandler(2)
        }
    }
}
