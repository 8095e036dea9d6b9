/*
 * Fills the given UseCaseCallbacks: success goes to BankListResponseHandler2, errors go to
 * SendMoneyErrorHandler, and cancel uses CancellationCallback.CASE_20; both handlers share the
 * view model.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigO4(private val viewModel: SendMoneyInternationalViewModel7) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = BankListResponseHandler2(viewModel)
            onError = SendMoneyErrorHandler(viewModel)
            onCancel = CancellationCallback.CASE_20
        }
    }
}
