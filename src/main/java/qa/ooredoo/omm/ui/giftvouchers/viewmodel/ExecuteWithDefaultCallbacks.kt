/*
 * Sets a use case's callbacks: success goes to CommonResponseHandler, errors go to
 * SearchVouchersErrorHandler, and cancellation goes to the shared no-op handler.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteWithDefaultCallbacks(
    private val viewModel: GiftVouchersViewModel,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks) {
            onSuccess = CommonResponseHandler(viewModel)
            onError = SearchVouchersErrorHandler(viewModel)
            onCancel = CancellationIgnorer.cancelHandler0
        }
    }
}
