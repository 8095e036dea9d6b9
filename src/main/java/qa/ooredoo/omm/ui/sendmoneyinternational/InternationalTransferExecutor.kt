/*
 * Fills a UseCaseCallbacks for the international pre-auth view model: success goes to
 * CashInPreAuthResponseLambda, errors to ShowErrorHandlerD3, and cancellation to CASE_12.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class InternationalTransferExecutor(
    private val viewModel: SendMoneyInternationalPreAuthViewModel
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = CashInPreAuthResponseLambda( viewModel)
        p1.onError = ShowErrorHandlerD3( viewModel)
        p1.onCancel = CancellationCallback.CASE_12
    }
}
