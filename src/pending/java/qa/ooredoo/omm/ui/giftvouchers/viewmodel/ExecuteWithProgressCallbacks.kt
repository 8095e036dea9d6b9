package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteWithProgressCallbacks(
    private val viewModel: GiftVouchersViewModel,
    private val isProgressBtn: Boolean
) : (UseCaseCallbacks<Any>) -> Unit {
    /**
     * The caller's isProgressBtn goes to both the success and error handlers, and cancellation is
     * ignored.
     */
    override fun invoke(callbacks: UseCaseCallbacks<Any>) {
        with(callbacks) {
            onSuccess = PreAuthResponseHandler(viewModel, isProgressBtn)
            onError = PreAuthErrorHandler(viewModel, isProgressBtn)
            onCancel = CancellationIgnorer.cancelHandler10
        }
    }
}
