/*
 * Fills a callbacks object for the balance request: success goes to the balance result handler,
 * errors to the error handler that passes true, and cancel to CancellationHandler.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CashOutUseCaseConfigurer(private val viewModel: CashOutViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CashOutBalanceResultHandler(viewModel)
        callbacks.onError = CashOutErrorHandler(viewModel)
        callbacks.onCancel = CancellationHandler()
    }
}
