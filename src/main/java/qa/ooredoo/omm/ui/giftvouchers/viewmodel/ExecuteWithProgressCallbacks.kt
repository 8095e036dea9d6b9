/*
 * Sets pre-auth use case callbacks, passing the caller's isProgressBtn flag to both
 * PreAuthResponseHandler and PreAuthErrorHandler, while cancellation goes to the shared no-op
 * handler.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteWithProgressCallbacks(
    private val viewModel: GiftVouchersViewModel,
    private val isProgressBtn: Boolean
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks) {
            onSuccess = PreAuthResponseHandler(viewModel, isProgressBtn)
            onError = PreAuthErrorHandler(viewModel, isProgressBtn)
            onCancel = CancellationIgnorer.cancelHandler10
        }
    }
}
