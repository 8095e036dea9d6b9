/*
 * Fills the given UseCaseCallbacks so success goes to KeyAgentLocationResultHandler, errors go to
 * ThrowableErrorHandler and cancel uses CancellationHandler.HANDLER_ONE, with both handlers
 * sharing the view model.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigNe(private val viewModel: SendMoneyViewModel2) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callback: UseCaseCallbacks) {
        callback.apply {
            onSuccess = KeyAgentLocationResultHandler(viewModel)
            onError = ThrowableErrorHandler(viewModel)
            onCancel = CancellationHandler.HANDLER_ONE
        }
    }
}
