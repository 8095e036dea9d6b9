/*
 * Configures use-case callbacks: results go to CommonResponseHandler2, and errors hide the
 * progress bar with a true second flag before calling handleError. Cancellation is ignored.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ErrorExecuteBlock constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CommonResponseHandler2(viewModel)
        callbacks.onError = HideLoadingErrorHandler(viewModel)
        callbacks.onCancel = CancellationHandler.cancelOne
    }
}
