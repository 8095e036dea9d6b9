/*
 * Configures callbacks for the transaction-history request: results go to
 * TxnHistoryResponseHandler, and errors hide the progress bar and call handleError. Cancellation
 * goes to the shared no-op handler.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TxnHistoryExecuteBlock constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = TxnHistoryResponseHandler(viewModel)
        callbacks.onError = TxnHistoryErrorHandler(viewModel)
        callbacks.onCancel = CancellationHandler.cancelFour
    }
}
