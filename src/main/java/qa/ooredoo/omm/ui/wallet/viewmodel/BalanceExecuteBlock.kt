/*
 * Configures the callbacks for the balance request: results go to BalanceResponseHandler, and
 * errors hide the progress bar with both flags false and then call handleError. Cancellation goes
 * to a shared handler that does nothing.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BalanceExecuteBlock constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = BalanceResponseHandler(viewModel)
        callbacks.onError = HideLoadingErrorHandlerPlain(viewModel)
        callbacks.onCancel = CancellationHandler.cancelThree
    }
}
