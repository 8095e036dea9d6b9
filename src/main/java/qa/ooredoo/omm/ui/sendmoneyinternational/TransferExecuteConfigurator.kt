/*
 * Fills a UseCaseCallbacks with this screen's handlers: errors and failures both go to the
 * pre-auth view model, and cancellation uses CancellationCallback.CASE_14.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TransferExecuteConfigurator(private val viewModel: SendMoneyInternationalPreAuthViewModel) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onError = ThrowableErrorDisplayHandler(viewModel)
        callbacks.onFailure = ErrorDisplayLambda2(viewModel)
        callbacks.onCancel = CancellationCallback.CASE_14
    }
}
