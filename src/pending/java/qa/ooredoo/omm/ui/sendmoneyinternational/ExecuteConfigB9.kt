package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets FieldsResponseHandler, ErrorHandlerLambdaB and DefaultErrorHandler.handler as the success,
 * error and cancel callbacks.
 */
class ExecuteConfigB9(private val viewModel: SendMoneyInternationalViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = FieldsResponseHandler(viewModel)
            onError = ErrorHandlerLambdaB(viewModel)
            onCancel = DefaultErrorHandler.handler
        }
    }
}
