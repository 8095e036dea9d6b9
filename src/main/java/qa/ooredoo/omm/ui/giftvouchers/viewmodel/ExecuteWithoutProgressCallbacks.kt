/*
 * Sets pre-auth callbacks with isProgressBtn fixed to false, so both handlers call
 * showProgressBar(false, false), and cancellation is ignored.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteWithoutProgressCallbacks(
    private val viewModel: GiftVouchersViewModel
) : (UseCaseCallbacks) -> Unit {
    /**
     * This is a field rather than a constructor parameter, so callers cannot change it.
     */
    private val isProgressBtn: Boolean = false

    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks) {
            onSuccess = PreAuthSuccessHandler(viewModel, isProgressBtn)
            onError = HideProgressAndShowError(viewModel, isProgressBtn)
            onCancel = CancellationIgnorer.cancelHandler11
        }
    }
}
