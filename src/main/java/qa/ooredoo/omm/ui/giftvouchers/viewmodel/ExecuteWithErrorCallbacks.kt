/*
 * Sets use case callbacks: success goes to GiftVouchersResponseHandler, errors hide the progress
 * bar and report through ShowErrorAndHideProgress, and cancellation is ignored.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteWithErrorCallbacks(
    private val viewModel: GiftVouchersViewModel,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks) {
            onSuccess =
                GiftVouchersResponseHandler(viewModel)
            onError = ShowErrorAndHideProgress(viewModel)
            onCancel = CancellationIgnorer.cancelHandler2
        }
    }
}
