/*
 * Sets a use case's success callback to RecipientDeleteCallback2 and its error callback to
 * ErrorModelHandler6, both holding the view model, and sets completion to
 * CancellationCallback.CASE_9.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ProcessExecuteBinder(
    private val viewModel: SendMoneyInternationalViewModel3
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(value: UseCaseCallbacks) {
        value.onSuccess = RecipientDeleteCallback2(viewModel)
        value.onError = ErrorModelHandler6(viewModel)
        value.onComplete = CancellationCallback.CASE_9
    }
}
