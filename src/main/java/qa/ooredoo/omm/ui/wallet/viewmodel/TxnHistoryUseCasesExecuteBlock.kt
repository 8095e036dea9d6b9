/*
 * Callbacks for the request that BalanceResponseHandler chains after a "0" status. Results go to
 * TxnHistoryUseCasesResponseHandler, errors only call handleError without touching the progress
 * bar, and cancellation is ignored.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TxnHistoryUseCasesExecuteBlock constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = TxnHistoryUseCasesResponseHandler(viewModel)
        callbacks.onError = ErrorOnlyHandler(viewModel)
        callbacks.onCancel = CancellationHandler.cancelFive
    }
}
