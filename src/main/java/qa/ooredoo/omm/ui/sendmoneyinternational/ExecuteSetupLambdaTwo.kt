/*
 * Wires a use case's callbacks so success goes to RelationshipResponseHandler, failure to
 * ErrorHandlerCallback3, with the relationship error type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteSetupLambdaTwo(private val viewModel: SendMoneyViewModel) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = RelationshipResponseHandler(viewModel)
        callbacks.onError = ErrorHandlerCallback3(viewModel)
        callbacks.errorType = DefaultErrorHandler.CASE_RELATIONSHIP
    }
}
