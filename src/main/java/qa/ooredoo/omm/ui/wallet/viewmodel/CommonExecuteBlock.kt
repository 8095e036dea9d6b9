/*
 * Configures use-case callbacks: results go to CommonResponseHandler, and errors hide the progress
 * bar with a true second flag and then call handleError. Cancellation is ignored.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CommonExecuteBlock constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CommonResponseHandler(viewModel)
        callbacks.onError = ErrorHandlerWithLoading(viewModel)
        callbacks.onCancel = CancellationHandler.cancelSix
    }
}
