package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Binds the local remittance-purpose reply (LOCALREMITTANCEPURPOSE, asked by the additional
 * information screen in the local-transfer flow) to the purpose view model's handlers: the reply
 * to RemitPurposeResponseHandler, an error to ErrorHandler2; a cancellation is ignored.
 */
class LocalRemittancePurposeCallback(private val viewModel: RemittancePurposeViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = RemitPurposeResponseHandler(viewModel)
        callbacks.onError = ErrorHandler2(viewModel)
        callbacks.onCancel = CancellationCallback.CASE_28
    }
}
