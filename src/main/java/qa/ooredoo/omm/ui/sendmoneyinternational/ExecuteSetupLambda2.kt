package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// Lambda that sets up the callbacks of a use case execution
// Configures success handler, error handler, and error type
class ExecuteSetupLambda2(private val viewModel: SendMoneyInternationalViewModel7) : Function1<UseCaseCallbacks, Unit> {
    /**
     * Overwrites any handlers already on callbacks. This only wires them up and does not start the
     * use case itself.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        // Assign success callback
        callbacks.onSuccess = BankListResponseHandler4(viewModel)

        // Assign error callback - fired when the call fails
        callbacks.onError = OtpErrorCallback(viewModel)

        // Set error type for proper error handling
        callbacks.errorType = CancellationCallback.CASE_22
    }
}
