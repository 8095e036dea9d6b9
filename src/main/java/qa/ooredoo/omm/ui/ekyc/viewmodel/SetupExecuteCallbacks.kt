/*
 * Wires the common request's callbacks: CommonResponseHandler for success, ShowErrorAction for
 * errors, and CancellationHandler.onCommonDisposed for disposal.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SetupExecuteCallbacks(private val viewModel: EkycFormViewModel) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CommonResponseHandler(viewModel)
        callbacks.onError = ShowErrorAction(viewModel)
        callbacks.onDisposed = CancellationHandler.onCommonDisposed
    }
}
