package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// Lambda that sets up the callbacks of a use case execution
// Configures success handler, error handler, and error type
class ExecuteFxLambda(private val viewModel: SendMoneyInternationalViewModel6) : Function1<UseCaseCallbacks, Unit> {
    /**
     * Replaces any handlers already on callbacks. The same viewModel backs both the success and
     * the error handler.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        // Assign success callback
        callbacks.onSuccess = ValidateAccountCallback(viewModel)

        // Assign error callback - fired when the call fails
        callbacks.onError = ErrorHandler3(viewModel)

        // Set error type for proper error handling
        callbacks.errorType = DefaultErrorHandler.CASE_VALIDATE_ACCOUNT
    }
}
