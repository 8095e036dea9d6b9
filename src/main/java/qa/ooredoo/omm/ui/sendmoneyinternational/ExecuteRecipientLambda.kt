package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// Lambda that sets up the callbacks of a use case execution for the given recipient
// Configures success handler, error handler, and error type
class ExecuteRecipientLambda(
    private val viewModel: RemittancePurposeViewModel,
    private val recipientInfo: CapturedRecipientInfo
) : Function1<UseCaseCallbacks, Unit> {
    /**
     * The success handler receives the recipientInfo passed at construction, not one looked up
     * when the result arrives. Any earlier handlers are replaced.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        // Assign success callback, which receives the recipient info
        callbacks.onSuccess = RecipientPreAuthCallback(viewModel, recipientInfo)

        // Assign error callback
        callbacks.onError = ErrorHandlerCallback4(viewModel)

        // Set error type for proper error handling
        callbacks.errorType = CancellationCallback.CASE_2
    }
}
