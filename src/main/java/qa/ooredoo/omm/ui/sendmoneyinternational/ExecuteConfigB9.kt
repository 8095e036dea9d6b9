package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets FieldsResponseHandler, ErrorHandlerLambda5 and DefaultErrorHandler.handler as the success,
 * error and cancel callbacks.
 */
class ExecuteConfigB9(private val viewModel: SendMoneyInternationalViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = FieldsResponseHandler(viewModel)
            onError = ErrorHandlerLambda5(viewModel)
            onCancel = DefaultErrorHandler.handler
        }
    }
}
