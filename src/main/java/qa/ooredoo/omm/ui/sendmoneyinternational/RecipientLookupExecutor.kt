/*
 * Fills a UseCaseCallbacks for the view model: success goes to BankListResponseLambda, errors to
 * ShowErrorHandlerO4, and cancellation to CASE_23. Any handlers set before are replaced.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientLookupExecutor(
    private val viewModel: SendMoneyInternationalViewModel7
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = BankListResponseLambda( viewModel)
        p1.onError = ShowErrorHandlerO4( viewModel)
        p1.onCancel = CancellationCallback.CASE_23
    }
}
