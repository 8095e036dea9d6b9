/*
 * Fills a UseCaseCallbacks so success goes to PurposeResponseHandler with the purpose type and
 * view model, errors to ShowErrorHandlerF2, and cancellation to CASE_7.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SendMoneyPurposeExecutor(
    private val purposeType: String,
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = PurposeResponseHandler(purposeType, viewModel)
        p1.onError = ShowErrorHandlerF2(viewModel)
        p1.onCancel = CancellationCallback.CASE_7
    }
}
